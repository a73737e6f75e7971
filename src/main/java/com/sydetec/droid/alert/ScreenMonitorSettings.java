/*
 * Settings and hooks that SosMonitorService and ScreenEventReceiver use to decide what to monitor,
 * how many screen toggles to count in what duration, and how to notify.
 */
package com.sydetec.droid.alert;

import android.content.Context;

public interface ScreenMonitorSettings {

	boolean isScreenMonitorEnabled();
	boolean isScreenCountingEnabled();

	int getDuration();
	int getRequiredClicks();

	int getIconResId();	
	int getNotificationId();

	void startScreenMonitoring();	
	void startSensorMonitoring();
	
	void markNotified(Context cxt);
	
	void stop();
	void release();
	
	boolean isFinished();
	
}
