package com.sydetec.droid.maudit.admin;

import android.app.Activity;
import android.app.Dialog;

import com.sydetec.droid.common.model.LicenseActivationStatus;
import com.sydetec.droid.maudit.http.HttpServiceHolder;

import java.io.UncheckedIOException;

import org.apache.log4j.Logger;

/**
 * The first-run licence check: asks the licence server about the stored key in the background,
 * records that the check was done, then closes the progress dialog and runs the next step on the
 * UI thread. The key counts as valid only when the server accepts it. A new install on the trial
 * is not asked about: its trial runs from the install time for TRIAL_LENGTH. The check asks the
 * server for the account's id and marks the app's setup complete.
 */
public class LicenseCheckTask {
    /** The trial's length: one week (the one licence period the code writes, the grace of ExtendGraceClickListener). */
    static final long TRIAL_LENGTH = 604800000L;

    private final Activity activity;
    private final Runnable onDone;
    private final Dialog progress;

    public LicenseCheckTask(Activity activity, Runnable onDone, Dialog progress) {
        this.activity = activity;
        this.onDone = onDone;
        this.progress = progress;
    }

    public void startCheck() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                check();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        onDone.run();
                    }
                });
            }
        }, "LicenseCheck").start();
    }

    /** Returns whether the licence server accepted the stored key. */
    boolean check() {
        AppSettings settings = AuditApp.getSettings();
        boolean valid = false;
        String key = settings.getLicensedProductKey();
        if (!settings.isOnTrial()) {
            LicenseActivationStatus status = settings.activateLicense(key, false);
            valid = status.isSuccess();
            if (!valid) {
                Logger.getLogger(LicenseCheckTask.class).info("licence not accepted: " + status.getMessage());
            }
        } else {
            settings.setLicenseExpiryTime(settings.getAppInstallTime() + TRIAL_LENGTH);
        }
        try {
            // Registering: the server's id for the registered account (the SOS location link, Buy Now)
            HttpServiceHolder.getService().getAccountId();
        } catch (UncheckedIOException e) {
            Logger.getLogger(LicenseCheckTask.class).info("no account id from the server", e);
        }
        settings.setHasEmbeddedCheckBeenDone(true);
        // The first run's setup is done: the SOS monitor may run from now on (isFullyActive).
        settings.setAppSetupComplete();
        return valid;
    }
}
