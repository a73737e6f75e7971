/*
 * Variant of ParentalControlScreen whose hooks point to the privacy screens. App blocking first
 * loads the app list through AppListLoader and then runs AdminPromptTask, and the toggle shows the
 * privacy advisor. Safe browsing opens the privacy safe browsing screen without the tracking call
 * the base class makes.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.appblock.AppListLoader;

class ParentalControlAdminScreen extends ParentalControlScreen {

    ParentalControlAdminScreen(ScreenSlot<MainActivity> parent, String title,Provider<TimedTracker> analytics) {
        super(parent,title,analytics);
    }

    @Override
    protected void titleFor(MainActivity act) {
        AdminPromptTask adminPromptTask = new AdminPromptTask(this, act);
        new AppListLoader(act, adminPromptTask).onClick(new View(act));
    }



    @Override
    protected void runToggleAction(MainActivity act,Boolean extra) {
        ScreenRegistry.privacyAdvisor.show(act,(Object)null,extra);
    }

    @Override
    protected void showSafeBrowsing(MainActivity act) {
        ScreenRegistry.privacySafeBrowsing.show(act, (Object)null, false);
    }
}
