/*
 * Click listener for the inbox tile. It passes CLICK_INBOXTILE to the base listener, and on click
 * it launches the messages screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class InboxTileAction extends ClickListenerBase<MainActivity> {
	protected InboxTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_INBOXTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.messages.launch(activity);
	}
}
