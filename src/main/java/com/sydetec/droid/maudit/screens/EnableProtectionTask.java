/*
 * Runs once parental control is turned on: it reshows the owning screen, adds two system package
 * names to the allowed set, enables app blocking, writes the allow/block policy and starts
 * ThreatMonitoringService.
 */
package com.sydetec.droid.maudit.screens;

import android.content.Intent;

import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.entry.ThreatMonitoringService;

import java.util.Set;

class EnableProtectionTask extends ActivityTask<MainActivity> {
    private final ParentalControlScreen owner;

    EnableProtectionTask(MainActivity act, ParentalControlScreen owner) {
        super(act);
        this.owner = owner;
    }
    @Override
    protected void execute() {
        owner.show(activity, (Object)null, (Boolean)null);
        Set<String> allowedPackages = ReportSettingsRegistry.getInstance().getAllowedPackages();
        allowedPackages.add("com.android.vending");
        allowedPackages.add("com.android.settings");
        // The edited set is passed back to setAllowedPackages so the registry holds the two added
        // names.
        ReportSettingsRegistry.getInstance().setAllowedPackages(allowedPackages);
        AppSettings settings = AuditApp.getSettings();
        settings.setAppBlockingEnabled(true);
        // The policy is written only after the blocking flag is set, and the service starts after
        // that.
        settings.writeAllowBlockPolicy();
        activity.startService(new Intent(activity, ThreatMonitoringService.class));
    }
}
