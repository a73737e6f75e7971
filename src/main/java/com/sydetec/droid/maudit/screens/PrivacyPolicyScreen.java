package com.sydetec.droid.maudit.screens;

import com.sydetec.core.analytics.AnalyticsRecord;
import com.sydetec.core.util.Listener;
import com.sydetec.droid.common.screens.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Web screen whose content comes from a fixed URL.
 */
class PrivacyPolicyScreen extends WebContentScreen {
    PrivacyPolicyScreen(ScreenSlot<MainActivity> slot,
                        String title,
                        Listener<AnalyticsRecord> listener) {
        super(slot,title,listener);
    }
    @Override
    public String getUrl() {
        // The URL is hard-coded, so a different page needs a code change here.
        return "http://portal.example/#home";
    }

}
