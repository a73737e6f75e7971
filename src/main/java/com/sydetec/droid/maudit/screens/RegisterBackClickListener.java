/*
 * Sends the registration screen's back click to the activity's onBackPressed, tagged through
 * ClickListenerBase with the CLICK_REGISTERBACK analytics event.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class RegisterBackClickListener extends ClickListenerBase<MainActivity>{
    RegisterBackClickListener(MainActivity activity) {
        super(activity, AnalyticsEvent.CLICK_REGISTERBACK);
    }

    @Override
    protected void handleClick(View v) {
        activity.onBackPressed();
    }
}
