/*
 * Click handler that shows a fixed help dialog about suspect apps. OK only closes it. Clicks carry
 * the CLICK_AV_SUSPECTAPP_HELP event through the base class.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;

class SuspectAppsHelpAction extends ClickListenerBase<MainActivity> {
    SuspectAppsHelpAction(MainActivity mainActivity) {
        super(mainActivity, AnalyticsEvent.CLICK_AV_SUSPECTAPP_HELP);
    }

    @Override
    protected void handleClick(View v) {
        new AlertDialogBuilder(this.activity).setTitle("Suspect Apps Help").setMessage("Click on app to whitelist or uninstall it." + "Whitelisted apps are apps that you trust.").setPositiveButton("OK", null).show();
    }
}
