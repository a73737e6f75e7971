/*
 * Click listener for the phone usage tile. On each click it checks the DeviceUsage feature,
 * opening the deviceUsage screen when the feature is enabled and the phoneUsage screen otherwise.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class PhoneUsageTileAction extends ClickListenerBase<MainActivity> {
	protected PhoneUsageTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_PHONEUSAGETILE);
	}
	@Override
	protected void handleClick(View v) {
		if (FeatureType.DeviceUsage.isEnabled()){
		    ScreenRegistry.deviceUsage.launch(activity);
		} else {
		    ScreenRegistry.phoneUsage.launch(activity);
		}
	}
}
