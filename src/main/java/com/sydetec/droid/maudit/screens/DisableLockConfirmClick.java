/*
 * Runs when the disable-lock dialog is confirmed. It writes an empty string to the system setting
 * NEXT_ALARM_FORMATTED, clears the password through the DeviceManager, then opens the home root
 * screen.
 */
package com.sydetec.droid.maudit.screens;

import android.provider.Settings;
import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;

class DisableLockConfirmClick extends ClickListenerBase<MainActivity> {
    private final DeviceManager lockState;
    DisableLockConfirmClick(MainActivity ac, DeviceManager lockState) {
        super(ac,AnalyticsEvent.CLICK_ANTI_THEFT_DISABLE_PASSWORD);
	    this.lockState = lockState;
    }
    @Override
    protected void handleClick(View v) {
		// Nothing here catches failures. If this settings write throws, the password is not
		// cleared and the home screen is not opened.
		Settings.System.putString(activity.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, "");
			lockState.clearPassword();
		ScreenRegistry.homeRoot.open(activity);
    }
}
