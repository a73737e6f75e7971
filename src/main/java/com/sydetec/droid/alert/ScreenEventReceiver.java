/*
 * Counts screen on and off broadcasts in the static counters of SosMonitorService, and shows a
 * notification when enough arrive within the time window.
 */
package com.sydetec.droid.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

class ScreenEventReceiver extends BroadcastReceiver {
	
	private final ScreenMonitorSettings settings;
	
	public ScreenEventReceiver(final ScreenMonitorSettings ss){
		settings=ss;
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//增加计数器
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			// Each toggle counts once, so turning the screen off and on again with the power
			// button adds two.
			SosMonitorService.clickCount++;
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			SosMonitorService.clickCount++;
		}
		long currentTime = System.currentTimeMillis();

		// With the default of 4 clicks in 4000 ms, two off/on cycles within four seconds trigger
		// the notification; resetCounter(true, false) then zeroes the count and restarts the
		// window.
		if (currentTime - SosMonitorService.windowStartTime <= SosMonitorService.windowDuration 
			&& SosMonitorService.clickCount >= SosMonitorService.requiredClicks) {
			Log.i("", "showing notification");
			AndroidUtils.showTemporaryNotification(AppContext.get(),settings.getIconResId(), settings.getNotificationId());
			settings.markNotified(AppContext.get());
			SosMonitorService.resetCounter(true, false);
		} else if (currentTime - SosMonitorService.windowStartTime > SosMonitorService.windowDuration) {
			Log.i("", "time > duration");
			SosMonitorService.resetCounter(true, true);
		}

	}

}
