/*
 * Reacts to a failed key activation started by ProductKeySubmitListener. When the result is marked
 * activated, a Confirm dialog with the result's message offers a forced renewal through
 * ForceRenewClickListener; otherwise the message is shown in an alert. It always returns null for
 * the Void Mapper result.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;

import com.sydetec.util.Mapper;
import com.sydetec.droid.common.license.LicenseResult;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;

class ProductKeyValidationCallback implements Mapper<LicenseResult, Void> {
    final ProductKeySubmitListener owner;
    final AlertDialog dialog;
    final String key;
    final BackgroundTask onSuccess;

    ProductKeyValidationCallback(ProductKeySubmitListener owner, AlertDialog dialog,
                               String key,
                               BackgroundTask onSuccess) {
        this.owner = owner;
        this.dialog = dialog;
        this.key = key;
        this.onSuccess = onSuccess;
    }

    @Override
    public Void apply(LicenseResult result) {
        if(result.isActivated()) {
            // Passing this as the renewal's callback means a renewal that fails the same way
            // brings up the Confirm dialog again.
            new AlertDialogBuilder(owner.activity)
                    .setTitle("Confirm")
                    .setMessage(result.getErrorMessage())
                    .setPositiveButton("OK",
                            new ForceRenewClickListener((MainActivity) owner.activity, dialog, key, onSuccess, this))
                    .setNegativeButton("CANCEL", null)
                    .show();
        } else {
            String message = result.errorMessage;
            AppUtils.showAlertDialog((MainActivity) owner.activity, message);
        }
        return null;
    }
}
