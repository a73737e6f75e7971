/*
 * Sends the registration form's license to the server for activation and acts on the reply.
 * runInBackground posts the amount, license, key and callback, then reads the reply as properties.
 * On valid=true it updates app settings and device state, sets the license's activation and expiry
 * times and saves it; otherwise it builds a failed result carrying a message and possibly an
 * activated flag. onResult then dismisses the progress dialog and either opens the customer info
 * screen or hands the failure to the inherited onLicenseResult.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.widget.EditText;

import com.sydetec.core.data.model.CustomerInfo;
import com.sydetec.core.data.model.LicenseInfo;
import com.sydetec.util.OrderedProperties;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.license.LicenseActivator;
import com.sydetec.droid.common.license.LicenseResult;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;

class LicenseValidationTask extends LicenseActivator<MainActivity> {
    private final LicenseInfo license;
    private final String key;
    private final double amount;
    private final LicenseValidationCallback callback;

    /**
     * The callback is built here so the one instance is both handed to LicenseActivator and kept
     * for the activateLicense call.
     */
    LicenseValidationTask(MainActivity activity, LicenseInfo license, double amount, String key, AlertDialog dialog, boolean networkError) {
        this(activity, license, amount, key, dialog, networkError, new LicenseValidationCallback(activity, license, amount, key));
    }

    private LicenseValidationTask(MainActivity activity, LicenseInfo license, double amount, String key, AlertDialog dialog, boolean networkError, LicenseValidationCallback callback) {
        super(activity, dialog, key, null, callback, networkError);
        this.callback = callback;
        this.license = license;
        this.key = key;
        this.amount = amount;
    }

    @Override
    protected void onResult(Object taskResult) {
        LicenseResult result = (LicenseResult) taskResult;
        dismissDialog();
        // checkOnline is the inherited flag; when it is set, a generic error dialog is shown and
        // the result is not examined.
        if(checkOnline) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle("Error")
                    .setMessage("There was an error. Please try again later")
                    .setPositiveButton("OK", null)
                    .setNegativeButton("Cancel", null)
                    .setCancelable(false);
            builder.show();
        } else if (result.success) {
            // The keyboard is hidden from the registration form's address field before the
            // customer info screen is shown.
            AndroidUtils.hideKeyboard(activity, (EditText) ((MainActivity) activity).findViewById(R.id.reg_addressText));
            ScreenRegistry.customerInfo.show((MainActivity) activity);
        } else {
            onLicenseResult(result);
        }
    }

    @Override
    protected LicenseResult runInBackground(Object[] params) throws IOException {
        // amount + "" sends the double's Java string form, so 250 is sent as "250.0"; an
        // IOException from this call is not caught here.
        byte[] list = HttpServiceHolder.getService().activateLicense(amount + "", license, key, callback);
        OrderedProperties responseMap = new OrderedProperties();
        responseMap.loadBytes(list);
        LicenseResult taskResult;
        // parseBoolean gives false for a missing entry, so an absent or non-"true" valid value
        // takes the failure branch.
        boolean validFlag = Boolean.parseBoolean(responseMap.get("valid"));

        if(validFlag) {
            CustomerInfo customerInfo = license.getCustomer();
            AppSettings appSettings = AuditApp.getSettings();
            appSettings.setRedRegistrationDone(true);
            appSettings.setHasEmbeddedCheckBeenDone(true);
            DeviceState deviceState = DeviceState.getInstance();
            // The device state is reset before the customer's email and name are set, and its city
            // is set to an empty string.
            deviceState.reset();
            deviceState.setEmail(customerInfo.getEmail());
            deviceState.setName(customerInfo.getName());
            deviceState.setCity("");
            // Long.parseLong throws NumberFormatException if activationTime is missing or not a
            // number, and the settings changes above have already been made by then.
            long activationTime = Long.parseLong(responseMap.get("activationTime"));
            license.setActivationTime(new Timestamp(activationTime));
            long expiryTime = Long.parseLong(responseMap.get("expirationTime"));
            // the stored expiry is one day before the returned expiration time
            Calendar c1 = Calendar.getInstance();
            c1.setTimeInMillis(expiryTime);
            c1.add(Calendar.DAY_OF_MONTH, -1);
            license.setExpiryTime(new Timestamp(c1.getTimeInMillis()));
            license.setAmount(amount);
            appSettings.setLicenseKey(key);
            // Settings keep the expiry exactly as returned, while the license keeps it one day
            // earlier; a returned time at the start of a day is stored in the license at the start
            // of the previous day.
            appSettings.setLicenseExpiry(expiryTime);
            // The license is saved only after all its fields are set, and the result carries the
            // key with success true.
            ReportApiHolder.getInstance().saveLicense(license);
            taskResult = new LicenseResult(true, key);
        } else {
            String responseMessage = responseMap.get("response");
            // A missing or empty response falls back to the fixed invalid-key message.
            if(StringUtils.isEmpty(responseMessage))
                responseMessage="Your License Key is not valid";
            taskResult = new LicenseResult(false, key);
            taskResult.setErrorMessage(responseMessage);
            String licenseString = responseMap.get("licRegWithUser");
            // When licRegWithUser is present, its boolean becomes the activated flag and
            // confirmMsg replaces the message even if confirmMsg is absent; the callbacks show
            // this message in their Confirm dialog.
            if(StringUtils.isNotEmpty(licenseString)) {
                boolean reRegOrActivate = Boolean.valueOf(licenseString);
                String confirmMsg = responseMap.get("confirmMsg");
                taskResult.setActivated(reRegOrActivate);
                taskResult.setErrorMessage(confirmMsg);
            }
        }
        return taskResult;
    }
}
