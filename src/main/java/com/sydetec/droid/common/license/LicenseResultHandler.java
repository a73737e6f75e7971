package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;

import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;

@SuppressWarnings("rawtypes")
class LicenseResultHandler extends ActivityFunction {
    private final AlertDialog dialog;
    private final String key;
    private final AppConfiguration licenseManager;
    private final Runnable onSuccess;
    private final boolean retryEnabled;

    LicenseResultHandler(Activity activity, AlertDialog dialog,String key, AppConfiguration licenseManager, Runnable onSuccess, boolean retryEnabled){
        super(activity);
        this.dialog = dialog;
        this.key = key;
        this.licenseManager = licenseManager;
        this.onSuccess = onSuccess;
        this.retryEnabled = retryEnabled;
    }

    protected Void handleResult(LicenseResult result) {
        // When activated, asks for confirmation and gives ForceRenewClick onSuccess wrapped by
        // wrapRunnable. Otherwise the retry dialog is shown, which shows nothing when that text is
        // null or empty.
        if (result.isActivated()) {
            AlertDialogBuilder errorDialog = new AlertDialogBuilder(activity);
            errorDialog.setTitle("Confirm").setMessage(result.getErrorMessage()).
                    setPositiveButton("OK", new ForceRenewClick(activity,dialog,key, licenseManager.wrapRunnable(onSuccess), this)
            ).setNeutralButton("CANCEL", null).show();
        } else {
            String errorMessage = result.licenseKey;
            LicenseHelper.showErrorDialogWithRetry(activity, errorMessage, onSuccess, retryEnabled);
        }
        return null;
    }

    protected Object compute(Object input){
        // input must be a LicenseResult. Always returns null.
        return handleResult((LicenseResult)input);
    }
}
