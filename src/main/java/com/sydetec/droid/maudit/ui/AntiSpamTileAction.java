/*
 * Click listener for the anti-spam tile. It passes CLICK_ANTISPAMTILE to the base listener, and on
 * click it launches the antiSpam screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class AntiSpamTileAction extends ClickListenerBase<MainActivity> {
	protected AntiSpamTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_ANTISPAMTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.antiSpam.launch(activity);
	}
}
