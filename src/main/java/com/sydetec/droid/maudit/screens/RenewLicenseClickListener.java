/*
 * Restarts license validation after the user presses OK in the Confirm dialog from
 * LicenseValidationCallback. A click shows a Loading dialog and runs LicenseValidationTask again
 * with the same license, amount and key, and with the networkError flag set to true.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.data.model.LicenseInfo;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.UiUtils;

class RenewLicenseClickListener extends ClickListenerBase<MainActivity> {
    private final LicenseInfo license;
    private final double amount;
    private final String key;

    RenewLicenseClickListener(MainActivity activity, LicenseInfo license, double amount, String key) {
        super(activity);
        this.license = license;
        this.amount = amount;
        this.key = key;
    }

    @Override
    protected void handleClick(View view) {
        new LicenseValidationTask(activity, license, amount, key, UiUtils.showAlertDialog(activity, "Loading ...", true), true).execute((Object[]) null);
    }
}
