/*
 * A task, tagged with CLICK_PARENTCONTROLTILE, that opens the parental control privacy screen.
 * PrivacyItemClick passes it to the password prompt.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.maudit.app.MainActivity;

class ParentalControlTileClick extends ActivityTask<MainActivity> {

    ParentalControlTileClick(MainActivity activity) {
        super(activity,AnalyticsEvent.CLICK_PARENTCONTROLTILE );
    }
    @Override
    protected void execute() {
        ScreenRegistry.privacyParentalControl.show(activity);
    }
}
