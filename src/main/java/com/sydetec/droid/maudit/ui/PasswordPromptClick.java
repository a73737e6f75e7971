/*
 * Checks the password typed into the prompt against the stored screen lock password and runs
 * onSuccess on a match. An empty or wrong entry shows an error whose OK reopens the prompt, since
 * the parental flag passed is false.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.EditText;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;

class PasswordPromptClick extends ClickListenerBase<MainActivity> {
    private final View  view;
    private Runnable    onSuccess;

    PasswordPromptClick(MainActivity activity, View view, Runnable onSucess) {
        super(activity);
        this.view = view;
        this.onSuccess = onSucess;
    }

    @Override
    protected void handleClick(View v) {
        String enteredPw = ((EditText) view.findViewById(R.id.passwordInput)).getText().toString();
        if( StringUtils.isEmpty(enteredPw) ){
            DialogHelper.showMessage(activity, "Error!", "Please enter password",onSuccess,false);
        } else {
            String dbPw = AuditApp.getSettings().getScreenLockPassword();
            // An exact, case-sensitive String match is required.
            if( dbPw.equals(enteredPw) ){
                onSuccess.run();
            } else {
                DialogHelper.showMessage(activity, "Error!", "Incorrect password, Please try again",onSuccess,false);
            }
        }
    }
}
