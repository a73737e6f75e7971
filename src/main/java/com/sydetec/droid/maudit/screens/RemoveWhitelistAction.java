/*
 * Click handler that removes one package from the whitelist and then shows the whitelist screen
 * again. It tags itself with CLICK_AV_WHITELIST_REMOVE through the base class.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.scan.WhitelistEntry;

class RemoveWhitelistAction extends ClickListenerBase<MainActivity> {
    private final String packageName;

    RemoveWhitelistAction(MainActivity activity, String packageName) {
        super(activity, AnalyticsEvent.CLICK_AV_WHITELIST_REMOVE);
        this.packageName = packageName;
    }

    @Override
    protected void handleClick(View view) {
        WhitelistEntry.remove(packageName);
        // Showing the screen again rebuilds the rows without the removed package. If none are
        // left, WhitelistScreen moves to the antivirus screen.
        ScreenRegistry.whitelist.show(activity);
    }
}
