/*
 * Click handler that shows a fixed whitelist help dialog closed by OK. It carries the
 * CLICK_AV_WHITELIST_HELP event through the base class.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;

class WhitelistHelpAction extends ClickListenerBase<MainActivity> {
    WhitelistHelpAction(MainActivity activity) {
        super(activity, AnalyticsEvent.CLICK_AV_WHITELIST_HELP);
    }

    @Override
    protected void handleClick(View v) {
        new AlertDialogBuilder(this.activity).setTitle("Whitelist Help").setMessage("Click on a whitelisted app for actions").setPositiveButton("OK", null).show();
    }
}
