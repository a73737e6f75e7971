/*
 * Handles the result of a product key activation. When the result reports isActivated, it asks the
 * user to confirm and, on OK, reruns activation in forced mode through ForceRenewClick, passing
 * itself so the forced result comes back here; otherwise it shows the result's error message.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;

import com.sydetec.util.Mapper;
import com.sydetec.droid.common.license.LicenseResult;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;

class KeyValidationCallback implements Mapper<LicenseResult, Void> {
    final ProductKeyClick  owner;
    final AlertDialog      dialog;
    final String           key;
    final Runnable         onSuccess;

    KeyValidationCallback(final ProductKeyClick         owner,
                          final AlertDialog             d,
                          final String                  validKey,
                          final Runnable                onval) {
        this.owner = owner;
        this.dialog = d;
        this.key = validKey;
        this.onSuccess = onval;
    }

    @Override
    public Void apply(LicenseResult response) {
        // The Confirm dialog's text is the result's error message.
        if( response.isActivated() )  {
            AlertDialogBuilder alert = new AlertDialogBuilder(owner.activity);
            alert.setTitle("Confirm")
                    .setMessage(response.getErrorMessage())
                    .setPositiveButton("OK", new ForceRenewClick((MainActivity)owner.activity, dialog, key, onSuccess, this))
                    .setNegativeButton("CANCEL", null)
                    .show();
        }
        else         {
            String errMsg = response.errorMessage;
            AppUtils.showError(((MainActivity)owner.activity), errMsg);
        }
        // Always returns null; the Void result type only fits the Mapper interface.
        return null;
    }
}
