package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Password-prompt action that opens the parental control screen after the prompt succeeds.
 */
class ParentalControlTileClick extends ClickListenerBase<MainActivity> {

    ParentalControlTileClick(MainActivity activity) {
        super(activity,AnalyticsEvent.CLICK_PARENTCONTROLTILE );
    }
    @Override
    protected void handleClick(View view) {
        ScreenRegistry.privacyParentalControl.show(activity);
    }
}
