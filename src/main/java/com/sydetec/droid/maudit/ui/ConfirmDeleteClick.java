/*
 * Deletes one inbox message once the user confirms, then reloads the activity's current screen so
 * it is rebuilt after the delete.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.tracking.records.InboxMessage;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;

class ConfirmDeleteClick extends ClickListenerBase<MainActivity> {
    private final InboxMessage message;

    ConfirmDeleteClick(MainActivity activity, InboxMessage message) {
        super(activity);
        this.message = message;
    }

    @Override
    protected void handleClick(View v) {
        // The message is the one captured when the confirm dialog was built.
        ReportApiHolder.getInstance().deleteMessage(message);
        activity.getScreenState().reload(activity, (Object) null, (Boolean) null);
    }
}
