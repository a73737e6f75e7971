/*
 * Decides what the main activity does at startup. When the embedded check is already recorded, it
 * either shows the activation screen or refreshes the current screen and then runs the services
 * runnable. Otherwise it shows a progress dialog and starts a LicenseCheckTask that later runs the
 * guarded startup runnable.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;

import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.LicenseCheckTask;
import com.sydetec.droid.maudit.admin.LicenseManager;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.screens.SosMapScreen;
import com.sydetec.droid.util.UiUtils;

public class StartupTask extends ActivityTask<MainActivity> {

    public StartupTask(MainActivity activity) {
        super(activity);
    }

    private boolean isActivated(){
        return AuditApp.getMonitor().isActive() &&
                AuditApp.getSettings().isTmpTrial();
    }

    @Override
    protected void execute() {
        // All three runnables are built up front, but each branch uses at most one of them.
        final Runnable servicesRunnable = activity.createServicesRunnable();
        final Runnable startupRunnable = activity.startupRunnable(true);
        final Runnable guardedStartupRunnable = activity.guardedRunnable(startupRunnable);
        if(AuditApp.getSettings().isHasEmbeddedCheckBeenDone()){
            // isActivated is true only when the monitor is active and the temporary trial flag is
            // set.
            if(isActivated()){
                LicenseManager.getInstance().getActivation().showActivationScreen(activity);
            } else {
                // Only the three home-style screens are redrawn, and the SOS map refreshes only
                // when its helper and map exist; any other screen is left as it is.
                if(activity.getScreenState()!=null){
                    if(activity.getScreenState()==ScreenRegistry.homeRoot ||
                            activity.getScreenState()==ScreenRegistry.antiTheft ||
                            activity.getScreenState()==ScreenRegistry.redHome){
                        activity.getScreenState().onViewReady(activity,null,null);
                    } else if(activity.getScreenState()==ScreenRegistry.sosMap &&
                            ((SosMapScreen)activity.getScreenState()).getMapHelper() != null &&
                            ((SosMapScreen)activity.getScreenState()).getMapHelper().map != null){
                        ((SosMapScreen)activity.getScreenState()).getMapHelper().refreshMap();
                    }
                }
                // Runs in the non-activation branch whether or not a screen state is set.
                servicesRunnable.run();
            }
        } else {
            // false is passed to the dialog helper here; the dialog and the guarded startup
            // runnable both go to LicenseCheckTask, which handles the rest of startup.
            AlertDialog progress = UiUtils.showAlertDialog(activity, "Registering. Please wait..", false);
            LicenseCheckTask licenseCheckTask = new LicenseCheckTask(activity,guardedStartupRunnable,progress);
            licenseCheckTask.startCheck();
        }
    }

}
