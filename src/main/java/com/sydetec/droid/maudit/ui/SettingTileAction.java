/*
 * Click listener for the settings tile. It passes CLICK_SETTINGTILE to the base listener, and on
 * click it launches the settings screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class SettingTileAction extends ClickListenerBase<MainActivity> {
	protected SettingTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_SETTINGTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.settings.launch(activity);
	}
}
