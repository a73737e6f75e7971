/*
 * Handles the registration submit click. It checks the email pair; in extended registration it
 * also requires mobile and password. It then stores the entered details in DeviceState and runs
 * the startup flow's pending action. Email problems show an error dialog and missing extended
 * fields show a toast; in both cases nothing is stored. Any exception is reported through the
 * email-validation event code instead of escaping the click.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.startup.DialogFactory;
import com.sydetec.droid.common.startup.StartupFlow;
import com.sydetec.droid.common.registry.SettingsHolder;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.eventcodes.EventCode;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.core.util.EmailValidator;
import com.sydetec.util.StringUtils;

class SubmitRegisterListener<X extends Activity> extends ClickListenerBase<X> {
    private final EditText         emailField;
    private final EditText         confirmEmailField;
    private final DialogFactory settings;

    private final EditText         firstNameField;
    private final EditText         mobileField;
    private final EditText         passwordField;

    SubmitRegisterListener(X activity, EditText emailField, EditText confirmEmailField, DialogFactory settings, EditText firstNameField, EditText mobileField, EditText passwordField) {
        super(activity, EventSource.CLICK_ENTER_EMAIL_NEXT);
        this.emailField        = emailField;
        this.confirmEmailField = confirmEmailField;
        this.settings          = settings;

        this.firstNameField = firstNameField;
        this.mobileField = mobileField;
        this.passwordField = passwordField;
    }

    private String validateEmail(String email, String confirmEmail){
        if (StringUtils.isEmpty(email))
            return "Please enter email id";
        else if (!EmailValidator.isValid(email))
            return "Please enter valid email id";
        else if (!email.equals(confirmEmail))
            return "Email and confirm email do not match";
        else
            return "";
    }

    @Override protected void handleClick(final View v) {
        try {
            String email         = emailField.getText().toString();
            // All fields are read before validation, although only the email pair decides whether
            // the dialog appears.
            String errorText     = validateEmail(email, confirmEmailField.getText().toString());

            String firstName = firstNameField.getText().toString();
            String mobile    = mobileField.getText().toString();
            String password  = passwordField.getText().toString();

            // A non-empty message means the input is invalid; the dialog's OK button has no
            // listener and only closes it.
            if ( StringUtils.isNotEmpty(errorText) ){
                new AlertDialogBuilder(activity)
                        .setIcon(settings.getIconRes())
                        .setTitle("Error!")
                        .setMessage(errorText)
                        .setPositiveButton("OK", null)
                        .show();
            }
            else {
                // Mobile and password are mandatory only in extended registration; the first name
                // is never checked.
                if(SettingsHolder.getSettings().isExtendedRegistration()){
                    if(StringUtils.isEmpty(password) || StringUtils.isEmpty(mobile)){
                        Toast.makeText(activity,"Please fill all mandatory fields.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // These writes happen only after all checks pass, and the pending action runs last
                // so it sees the stored values.
                DeviceState.getInstance().setRegisteredEmail(email);
                DeviceState.getInstance().setCity(password == null ? "" : password);
                DeviceState.getInstance().setPhoneNumber(mobile);
                DeviceState.getInstance().setDeviceOwnerName(firstName);
                StartupFlow.getPendingAction().run();
            }
        }
        catch(Exception e){
            // Catches exceptions from the field reads, dialogs, storage and pending action alike.
            EventCode.ERROR_VALIDATING_EMAIL.handler.report(getLogger(),e);
        }
    }
}
