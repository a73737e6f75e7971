/*
 * Retries product key activation in forced mode when the user confirms the prompt raised by
 * KeyValidationCallback. It carries the wait dialog, key, success runnable and callback of the
 * first attempt, so a forced run reports back through the same objects.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.Mapper;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.license.LicenseActivator;
import com.sydetec.droid.common.license.LicenseResult;
import com.sydetec.droid.maudit.app.MainActivity;

class ForceRenewClick extends ClickListenerBase<MainActivity> {
    private final AlertDialog                           dialog;
    private final String                                key;
    private final Runnable                              onSuccess;
    private final Mapper<LicenseResult,Void> callback;

    ForceRenewClick(MainActivity activity,
                    final AlertDialog                           d,
                    final String                                validKey,
                    final Runnable                              onval,
                    final Mapper<LicenseResult,Void> cb) {
        // Passes the force-renew event code to the base listener.
        super(activity, EventSource.CLICK_FORCERENEWLICENSE);
        this.dialog = d;
        this.key = validKey;
        this.onSuccess = onval;
        this.callback = cb;
    }

    @Override
    protected void handleClick(View v) {
        // The final true is the flag that differs from the first attempt in ProductKeyClick, which
        // passes false. Casting null to Object[] passes a null array rather than a one-element
        // array holding null.
        new LicenseActivator<>(activity, dialog, key, onSuccess, callback, true).execute((Object[]) null);
    }
}
