/*
 * Click handler for the app-block Save button. It stores the package set built by the toggle
 * listener, records how many apps it holds and sets the whitelist flag from that count. It then
 * saves the settings and returns to parental control.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.stats.SelroTraStats;

import java.util.Set;

class SaveWhitelistAction extends ClickListenerBase<MainActivity> {
    /**
     * The same set the toggle listener edits. This handler adds to it as well.
     */
    private final Set<String> whitelist;
    SaveWhitelistAction(MainActivity activity, Set<String> _whiteList) {
        super(activity);
        whitelist = _whiteList;
    }

    @Override
    protected void handleClick(View v) {
        // The Play Store and Settings are always added; blocking stays on only when another app is chosen.
        whitelist.add("com.android.vending");
        whitelist.add("com.android.settings");
        ReportSettingsRegistry.getInstance().saveWhitelist(whitelist);
        // The stored count includes the two fixed packages.
        SelroTraStats.getInstance().setNumOfAppsBlocked(whitelist.size());

        // For example, the two fixed packages plus one chosen app give a size of 3, which enables
        // the whitelist. Choosing only the Play Store leaves the size at 2, which disables it.
        if (whitelist.size() > 2) {
            AuditApp.getSettings().setWhitelistEnabled(true);
        }
        else {
            AuditApp.getSettings().setWhitelistEnabled(false);
        }

        // Settings are saved after the flag is set, so the flag and the stored whitelist are
        // persisted together.
        AuditApp.getSettings().save();
        ScreenRegistry.parentalControl.show(activity);
    }
}
