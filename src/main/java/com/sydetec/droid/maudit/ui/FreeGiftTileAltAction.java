/*
 * Alternate free gift tile listener. It sends the same CLICK_FREEGIFTSTILE event as
 * FreeGiftTileAction, but on click it launches the deviceManager screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class FreeGiftTileAltAction extends ClickListenerBase<MainActivity> {
	protected FreeGiftTileAltAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_FREEGIFTSTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.deviceManager.launch(activity);
	}
}
