/*
 * Click listener for the parental control tile. It passes CLICK_PARENTCONTROLTILE to the base
 * listener, and on click it launches the parentalControl screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class ParentControlTileAction extends ClickListenerBase<MainActivity> {
	protected ParentControlTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_PARENTCONTROLTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.parentalControl.launch(activity);
	}
}
