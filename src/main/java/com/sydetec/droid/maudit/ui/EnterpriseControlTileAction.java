/*
 * Click listener for the enterprise control tile. It passes CLICK_ENTPRCTRLTILE to the base
 * listener, and on click it launches the enterpriseControl screen registered in ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class EnterpriseControlTileAction extends ClickListenerBase<MainActivity> {
	protected EnterpriseControlTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_ENTPRCTRLTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.enterpriseControl.launch(activity);
	}
}
