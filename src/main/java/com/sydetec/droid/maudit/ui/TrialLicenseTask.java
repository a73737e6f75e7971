/*
 * Sets up a temporary trial license in AppSettings from a given trial time. It stores the time and
 * a fixed temporary key and clears the trial, buy-button and first-purchase flags. It then posts a
 * new NetworkState on the event bus and redraws the home screen.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.util.NetworkState;

class  TrialLicenseTask extends ActivityFunction {
    TrialLicenseTask(MainActivity activity) {
        super(activity);
    }

    protected Void createTrialLicense(Long trialTime) {
        AppSettings s = AuditApp.getSettings();
        s.setTmpTrialTime(trialTime);
        s.setTmpLicenseKey("TMP-LICENSE");
        s.setTrialActive(false);
        s.setShowBuyButton(false);
        s.setThisFirstPurchase(false);
        // The NetworkState is created fresh and posted so that bus subscribers react to the
        // changed license settings.
        NetworkState state = new NetworkState();
        EventBus.getInstance().post(state);
        ScreenRegistry.homeRoot.onViewReady(activity,null,null);
        return null;
    }

    @Override
    protected Object compute(Object trialTime) {
        // The argument is cast to Long; any other type throws ClassCastException. The result is
        // always null.
        return createTrialLicense((Long) trialTime);
    }
}
