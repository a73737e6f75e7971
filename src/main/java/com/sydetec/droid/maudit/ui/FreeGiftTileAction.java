/*
 * Click listener for the free gift tile. It passes CLICK_FREEGIFTSTILE to the base listener, and
 * on click it launches the appZone screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class FreeGiftTileAction extends ClickListenerBase<MainActivity> {
	protected FreeGiftTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_FREEGIFTSTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.appZone.launch(activity);
	}
}
