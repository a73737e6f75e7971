/*
 * Validates and saves the parental control password from the setup dialog. Each failed check shows
 * an error through DialogHelper.showMessage, which reopens the setup dialog on OK; success stores
 * the password, turns parental control on, raises its notification and runs onSuccess.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.EditText;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.util.AppUtils;

class ParentalSetupClick extends ClickListenerBase<MainActivity> {
    private final View          view;
    private Runnable            onSuccess;

    ParentalSetupClick(MainActivity activity, View view, Runnable onSuccess) {
        super(activity);
        this.view = view;
        this.onSuccess = onSuccess;
    }

    @Override
    protected void handleClick(View v) {
        // Without a license the click does nothing.
        if ( AuditApp.getSettings().isLicensed() ){
            String pw = ((EditText) view.findViewById(R.id.passwordInput)).getText().toString();
            String cpw = ((EditText) view.findViewById(R.id.confirmInput)).getText().toString();
            // Checks run in order and stop at the first failure: empty password, empty
            // confirmation, length under 4, then mismatch. For example "123" with "123" fails on
            // length, while "1234" with "1235" reaches the mismatch message.
            if( StringUtils.isEmpty(pw) ){
                DialogHelper.showMessage(activity, "Error!", "Please enter password",onSuccess,true);
            } else if( StringUtils.isEmpty(cpw) ){
                DialogHelper.showMessage(activity, "Error!", "Please confirm password",onSuccess,true);
            } else if( pw.length() < 4 ){
                DialogHelper.showMessage(activity, "Error", "Password needs to be atleast 4 digits.",onSuccess,true);
            } else {
                String title = "Error!";
                String description = "Password and confirm password do not match, Please try again";
                getLogger().error("Parental Control settings saved");
                AppSettings settings = AuditApp.getSettings();
                if( pw.equals(cpw) ){
                    settings.setScreenLockPassword(pw);
                    ReportSettingsRegistry.getInstance().setParentalControlEnabled(true);
                    AppUtils.showParentalControlNotification();
                    // onSuccess runs before the success message is shown.
                    onSuccess.run();
                    // An empty title is what stops ParentalControlClick from reopening the setup
                    // dialog after this success message.
                    title = "";
                    description = "Your device has been set up under parental control";
                }
                DialogHelper.showMessage(activity,title, description,onSuccess,true);
            }
        }
    }
}
