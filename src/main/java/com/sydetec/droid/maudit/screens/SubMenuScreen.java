package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.util.Provider;

/**
 * Device usage hub: today's counts, then call history, SMS history, data usage and apps &
 * permissions under this screen.
 */
class SubMenuScreen extends TabbedDialogScreen {
    SubMenuScreen(ScreenSlot<MainActivity> parent, String name, Provider<TimedTracker> analytics) {
        super(parent, name, analytics);
    }

    @Override
    protected void startLoadingTask(MainActivity act, Boolean extra, AlertDialog loadingDialog) {
        new HubLoadTask(act, this, loadingDialog, extra,
            "CALL HISTORY", "SMS HISTORY", "DATA USAGE", "APPS & PERMISSIONS").execute((Object[]) null);
    }

    @Override
    protected void dispatchTabAction(MainActivity act, TabbedDialogScreen self, int currentTab) {
        switch (currentTab) {
            case 0:
                ScreenRegistry.deviceCallHistory.show(act, (Object) null, false);
                break;
            case 1:
                ScreenRegistry.deviceSmsHistory.show(act, (Object) null, false);
                break;
            case 2:
                ScreenRegistry.deviceDataUsage.show(act, (Object) null, false);
                break;
            case 3:
                ScreenRegistry.deviceAppsPermissions.show(act, (Object) null, false);
                break;
        }
    }
}
