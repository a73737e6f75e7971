/*
 * Cancels the customer info form by routing the click, tagged with CLICK_CANCEL_CUSTOMER_INFO, to
 * the activity's back handling.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class CancelCustomerInfoClick extends ClickListenerBase<MainActivity> {

    CancelCustomerInfoClick(MainActivity activity) {
        super(activity, AnalyticsEvent.CLICK_CANCEL_CUSTOMER_INFO);
    }

    @Override
    protected void handleClick(View view) {
        // Nothing from the form is saved here. Leaving the screen is left to the activity's
        // back-press behavior.
        activity.onBackPressed();
    }
}
