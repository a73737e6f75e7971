package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.util.Provider;

/**
 * Device manager hub: today's counts, then call history, SMS history, data usage, apps &
 * permissions and app history under this screen.
 */
class MainMenuScreen extends TabbedDialogScreen {
    MainMenuScreen(ScreenSlot<MainActivity> parent, String name, Provider<TimedTracker> analytics) {
        super(parent, name, analytics);
    }

    @Override
    protected void startLoadingTask(MainActivity act, Boolean extra, AlertDialog loadingDialog) {
        new HubLoadTask(act, this, loadingDialog, extra,
            "CALL HISTORY", "SMS HISTORY", "DATA USAGE", "APPS & PERMISSIONS", "APP HISTORY").execute((Object[]) null);
    }

    @Override
    protected void dispatchTabAction(MainActivity act, TabbedDialogScreen self, int currentTab) {
        switch (currentTab) {
            case 0:
                ScreenRegistry.managerCallHistory.show(act, (Object) null, false);
                break;
            case 1:
                ScreenRegistry.managerSmsHistory.show(act, (Object) null, false);
                break;
            case 2:
                ScreenRegistry.managerDataUsage.show(act, (Object) null, false);
                break;
            case 3:
                ScreenRegistry.managerAppsPermissions.show(act, (Object) null, false);
                break;
            case 4:
                ScreenRegistry.managerAppHistory.show(act, (Object) null, false);
                break;
        }
    }
}
