/*
 * Background service that starts screen, sensor and screen-toggle monitoring once and tears it
 * down when destroyed. Click counting uses static fields shared with ScreenEventReceiver and
 * MonitorCheckTask: the count, the window start, the window length and the required count. A
 * static started flag turns repeated start commands into no-ops until onDestroy clears it.
 */
package com.sydetec.droid.alert;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.component.CommonService;
import com.sydetec.droid.common.component.Initializer;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

abstract
public class SosMonitorService extends CommonService {						
	final protected ScreenMonitorSettings settings;
	private static boolean started = false;
	
	public SosMonitorService(final String name, final ScreenMonitorSettings ss, Initializer lis) {
		super(name, EventSource.INTENT_SOSMONITORING.tracker, lis);
		settings=ss;
	}
	
	static int clickCount = 0;
	static long windowStartTime = System.currentTimeMillis();
	static long windowDuration = 4000;
	static int requiredClicks = 4;
	
	protected synchronized static void resetCounter(boolean force, boolean firstClick) {
		Log.i("IN RESET ---------- ", "force = " + force);
		Log.i("IN RESET ---------- ", "clicks = " + clickCount);
		// Without force, the count resets only after the window has fully elapsed; firstClick
		// makes the event that caused the reset count as 1.
		if (force || System.currentTimeMillis() - windowStartTime >= windowDuration) {
			clickCount = firstClick ? 1 : 0;
			windowStartTime = System.currentTimeMillis();
			Log.i("IN RESET ---------- ", "reset done");
		}
	}

	private BroadcastReceiver screenReceiver;
	private ScheduledThreadPoolExecutor executor;

	private void startMonitoring() {
		if (!started) {
			if (settings.isScreenMonitorEnabled()) {
				settings.startScreenMonitoring();
				settings.startSensorMonitoring();
			}
			if (settings.isScreenCountingEnabled()) {
				windowStartTime = System.currentTimeMillis();
				IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
				filter.addAction(Intent.ACTION_SCREEN_OFF);

				// Window values are copied from settings into the statics here, replacing the
				// defaults of 4000 ms and 4 clicks.
				requiredClicks = settings.getRequiredClicks();
				windowDuration = settings.getDuration();

				screenReceiver = new ScreenEventReceiver(settings);
				registerReceiver(screenReceiver, filter);

				executor = new ScheduledThreadPoolExecutor(1);
				MonitorCheckTask meh = new MonitorCheckTask(this);
				// The first check runs 7 seconds after start, then every 7 seconds, on the
				// executor's single thread.
				executor.scheduleAtFixedRate(meh, 7, 7, TimeUnit.SECONDS);
			}
			started=true;
		}
	}

	@Override
	public void handleStart(Intent intent, int arg1, int arg2) {
		startMonitoring();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		// The receiver and executor exist only if screen counting was enabled, which is why they
		// are null-checked.
		settings.stop();
		settings.release();
		if (screenReceiver != null)
			unregisterReceiver(screenReceiver);
		if (executor != null)
			executor.shutdownNow();
		started=false;
		super.onDestroy();
	}
}
