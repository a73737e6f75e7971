/*
 * List-row counterpart of ActionClickListener. Instead of a fixed index, it passes the clicked row
 * position to ParentalControlScreen.dispatchAction, so the adapter's row order (status, app
 * blocking, safe browsing) decides the action.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;
import android.widget.AdapterView;

import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class ActionItemClickListener extends ItemClickListenerBase<MainActivity> {
    /**
     * True for the enterprise build; dispatchAction then ignores row 0.
     */
    private final boolean enabled;
    private final ParentalControlScreen owner;

    ActionItemClickListener(MainActivity act, boolean enabled, ParentalControlScreen owner) {
        super(act, AnalyticsEvent.CLICK_PRNCTRL_ACTION);
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    protected void handleItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
        ParentalControlScreen.dispatchAction(activity,enabled,owner,index);
    }

}
