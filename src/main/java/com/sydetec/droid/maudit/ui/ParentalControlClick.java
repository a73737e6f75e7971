/*
 * Handles OK on the message dialogs shown by DialogHelper.showMessage, reopening the dialog the
 * message came from when that message was an error.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

final class ParentalControlClick extends ClickListenerBase<MainActivity> {
    final String       text;
    /**
     * True means the parental control setup dialog, false the password prompt.
     */
    final boolean      flag;
    /**
     * Passed on to the reopened dialog so a later success still runs it.
     */
    final Runnable     onSuccess;

    ParentalControlClick(MainActivity activity, String text, boolean flag, Runnable onSuccess) {
        super(activity);
        this.text = text;
        this.flag = flag;
        this.onSuccess = onSuccess;
    }

    @Override
    protected void handleClick(View v) {
        // A non-empty title marks an error, so the dialog is shown again.
        if( StringUtils.isNotEmpty(text) ){
            if( flag ){
                DialogHelper.getInstance().showParentalControl(activity,onSuccess);
            }  else {
                DialogHelper.getInstance().showPasswordPrompt(activity,onSuccess);
            }
        }
    }
}
