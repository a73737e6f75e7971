package com.sydetec.droid.maudit.screens;

import com.sydetec.core.analytics.AnalyticsRecord;
import com.sydetec.core.util.Listener;
import com.sydetec.droid.common.screens.ScreenSlot;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Web screen whose content comes from the server's portal page.
 */
class PrivacyPolicyScreen extends WebContentScreen {
    PrivacyPolicyScreen(ScreenSlot<MainActivity> slot,
                        String title,
                        Listener<AnalyticsRecord> listener) {
        super(slot,title,listener);
    }
    @Override
    public String getUrl() {
        return ServerEndpoints.getBaseUrl() + "/download/portal.html#home";
    }

}
