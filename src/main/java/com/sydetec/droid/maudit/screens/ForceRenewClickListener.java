/*
 * Retries activation of a key the server reports as already registered, once the user presses OK
 * in the Confirm dialog. A click starts a new LicenseActivator with the same dialog, key, success
 * task and callback as the first attempt, but with its last flag set to true where
 * ProductKeySubmitListener passes false.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.EventSource;
import android.app.AlertDialog;
import android.view.View;

import com.sydetec.util.Mapper;
import com.sydetec.droid.common.license.LicenseActivator;
import com.sydetec.droid.common.license.LicenseResult;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class ForceRenewClickListener extends ClickListenerBase<MainActivity> {
    private final AlertDialog dialog;
    private final String key;
    private final Runnable onSuccess;
    private final Mapper<LicenseResult, Void> callback;

    ForceRenewClickListener(MainActivity activity, AlertDialog dialog, String key, Runnable onSuccess, Mapper<LicenseResult, Void> callback) {
        super(activity, EventSource.CLICK_FORCERENEWLICENSE);
        this.dialog = dialog;
        this.key = key;
        this.onSuccess = onSuccess;
        this.callback = callback;
    }

    @Override
    protected void handleClick(View view) {
        // The (Object[]) cast makes null the whole varargs array rather than a single null element
        // inside it.
        new LicenseActivator<>(activity, dialog, key, onSuccess, callback, true).execute((Object[]) null);
    }
}
