package com.sydetec.droid.maudit.screens;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.util.Provider;

/**
 * Safe browsing under the privacy advisor: the same screen, with its lists and its redraw on the
 * privacy branch of the registry.
 */
class DataRulesPage extends BrowsingPolicyScreen {
    DataRulesPage(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
        super(screenSlot, title, analytics);
    }

    @Override
    protected void openAllowList(final MainActivity activity) {
        ScreenRegistry.privacyAllowList.open(activity);
    }

    @Override
    protected void openPolicy(final MainActivity activity, Boolean fromBackButton) {
        ScreenRegistry.privacySafeBrowsing.show(activity, null, fromBackButton);
    }

    @Override
    protected void openBlockList(final MainActivity activity) {
        ScreenRegistry.privacyBlockList.open(activity);
    }
}
