package com.sydetec.droid.maudit.screens;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.util.Provider;

/**
 * App zone: the portal's page of free apps and gifts, on the server the app is set to.
 */
class JarvizContentScreen extends WebContentScreen {
    JarvizContentScreen(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        super(slot, title, analytics);
    }

    @Override
    public String getUrl() {
        return ServerEndpoints.getBaseUrl() + "/download/portal.html#appzone";
    }
}
