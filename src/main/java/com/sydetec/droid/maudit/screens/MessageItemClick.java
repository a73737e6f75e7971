package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.tracking.records.InboxMessage;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;

/**
 * Inbox row handler: shows the whole text of the tapped message, which the row shows cut short,
 * and marks it read, so its row loses the unread bold.
 */
class MessageItemClick extends ItemClickListenerBase<MainActivity> {

    MessageItemClick(MainActivity activity) {
        super(activity, null);
    }

    @Override
    protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        InboxMessage message = (InboxMessage) parent.getItemAtPosition(position);
        // The empty-inbox header is the only row without a message.
        if (message == null)
            return;
        if (!Boolean.TRUE.equals(message.getIsRead())) {
            message.setIsRead(true);
            ReportApiHolder.getInstance().updateRecord(message);
            activity.getScreenState().reload(activity, (Object) null, (Boolean) null);
        }
        new AlertDialogBuilder(activity)
            .setTitle(message.getSubject())
            .setMessage(message.getMessage())
            .setPositiveButton("OK", null)
            .show();
    }
}
