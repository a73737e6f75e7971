/*
 * Supplies WebContentScreen with its address: the server base URL from ServerEndpoints, followed
 * by the portal download path and the home fragment.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Web screen whose content comes from the server's portal page.
 */
class PrivacyPolicyScreen extends WebContentScreen {
    PrivacyPolicyScreen(ScreenSlot<MainActivity> slot,
                        String title,
                        Provider<TimedTracker> listener) {
        super(slot,title,listener);
    }
    @Override
    public String getUrl() {
        return ServerEndpoints.getBaseUrl() + "/download/portal.html#home";
    }

}
