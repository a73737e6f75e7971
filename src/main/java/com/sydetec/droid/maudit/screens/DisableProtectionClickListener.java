/*
 * YES handler of the disable confirmation. It clears the screen lock password, re-arms the block
 * dialog, turns off report settings, posts the parental control notification, stops
 * ThreatMonitoringService, saves the policy file and then redraws the screen through the owner.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.content.Intent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.entry.ThreatMonitoringService;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;

class DisableProtectionClickListener extends ClickListenerBase<MainActivity> {
    private final ParentalControlScreen owner;

    DisableProtectionClickListener(MainActivity act, ParentalControlScreen owner) {
        super(act, AnalyticsEvent.CLICK_PARENTALCONTROLDISABLED);
        this.owner = owner;
    }


    @Override
    protected void handleClick(View view) {
        AppSettings settings = AuditApp.getSettings();
        // Clearing the password turns protection off, since enableAppBlocking, createView and the
        // home and Privacy Advisor tiles (isParentalControlOn/Enabled) test hasScreenLockPassword.
        settings.clearScreenLockPassword();
        settings.setShowBlockDialogAgain(true);
        ReportSettingsRegistry.getInstance().setEnabled(false);
        AppUtils.showParentalControlNotification();
        AppContext.getContext().stopService(new Intent(AppContext.getContext(), ThreatMonitoringService.class));
        // The policy file is written after every setting above has changed, so it reflects the
        // disabled state.
        settings.writePolicyFile();
        // Redrawing last lets createView read the cleared password and show the disabled status;
        // the extra passed is false.
        owner.runToggleAction(activity,false);
    }
}
