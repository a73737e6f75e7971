/*
 * Click listener for the privacy advisor tile. It passes CLICK_PRIVACYADVTILE to the base
 * listener, and on click it launches the privacyAdvisor screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class PrivacyAdTileAction extends ClickListenerBase<MainActivity> {
	protected PrivacyAdTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_PRIVACYADVTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.privacyAdvisor.launch(activity);
	}
}
