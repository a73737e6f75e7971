/*
 * Tile-grid click handler for the parental control screen. Each tile stores its position (0, 1 or
 * 2) and the enterprise flag, and a click forwards both, with the owning screen, to
 * ParentalControlScreen.dispatchAction.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class ActionClickListener extends ClickListenerBase<MainActivity> {
    int action;
    boolean enabled;
    private final ParentalControlScreen owner;

    ActionClickListener(MainActivity act, boolean enabled, ParentalControlScreen owner, int index) {
        super(act, AnalyticsEvent.CLICK_PRNCTRL_ACTION);
        this.action = index;
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    protected void handleClick(View view) {
        ParentalControlScreen.dispatchAction(activity, enabled, owner, action);
    }

}
