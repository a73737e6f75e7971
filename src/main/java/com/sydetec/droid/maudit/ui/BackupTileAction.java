/*
 * Click listener for the backup tile. It passes CLICK_BACKUPTILE to the base listener, and on
 * click it launches the backup screen from ScreenRegistry.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class BackupTileAction extends ClickListenerBase<MainActivity> {
	protected BackupTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_BACKUPTILE);
	}
	@Override
	protected void handleClick(View v) {
		ScreenRegistry.backup.launch(activity);
	}
}
