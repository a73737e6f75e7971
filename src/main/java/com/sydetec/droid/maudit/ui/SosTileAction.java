/*
 * Click listener for the SOS tile. It passes CLICK_SOSTILE to the base listener, and on click it
 * launches the sosSetup screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class SosTileAction extends ClickListenerBase<MainActivity> {
	protected SosTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_SOSTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.sosSetup.launch(activity);
	}
}
