/*
 * Asks the user to confirm before an inbox message is deleted; only the YES button, handled by
 * ConfirmDeleteClick with the same message, goes on to delete it.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.tracking.records.InboxMessage;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;

class DeleteMessageClick extends ClickListenerBase<MainActivity> {
    private final InboxMessage message;

    DeleteMessageClick(MainActivity activity, final InboxMessage message) {
        super(activity);
        this.message = message;
    }

    @Override
    protected void handleClick(View v) {
        new AlertDialogBuilder(activity)
                .setTitle("Confirm")
                .setMessage("Are you sure you want to delete this message")
                .setPositiveButton("YES",new ConfirmDeleteClick(activity, message))
                .setNegativeButton("CANCEL", null)
                .show();
    }
}
