/*
 * Turns a failed registration result into a dialog. When the result is marked activated, a Confirm
 * dialog offers a renewal through RenewLicenseClickListener with the same license, amount and key;
 * otherwise the error message is shown. LicenseValidationTask creates one per task and uses it as
 * its Mapper callback.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.core.data.model.LicenseInfo;
import com.sydetec.droid.common.license.LicenseResult;
import com.sydetec.droid.common.onboarding.BaseScreen;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.util.Mapper;

class LicenseValidationCallback extends BaseScreen<MainActivity> implements Mapper<LicenseResult, Void> {
    private final LicenseInfo license;
    private final double amount;
    private final String key;

    LicenseValidationCallback(MainActivity activity, LicenseInfo license, double amount, String key) {
        super(activity, null, null);
        this.license = license;
        this.amount = amount;
        this.key = key;
    }

    /**
     * Always returns null, as the Void Mapper result requires; the Confirm message is the
     * confirmMsg that LicenseValidationTask stores as the result's error message.
     */
    protected Void handleValidationResult(LicenseResult result) {
        if(result.isActivated()) {
            new AlertDialogBuilder(activity)
                    .setTitle("Confirm")
                    .setMessage(result.getErrorMessage())
                    .setPositiveButton("OK", new RenewLicenseClickListener((MainActivity) activity, license, amount, key))
                    .setNegativeButton("CANCEL", null)
                    .show();
        } else {
            String message = result.errorMessage;
            UiUtils.showMessageDialog(activity, "Error!", message);
        }
        return null;
    }

    @Override
    public Void apply(LicenseResult result) {
        return handleValidationResult(result);
    }
}
