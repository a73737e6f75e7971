/*
 * Handles two intent actions under a partial wake lock. INSTALL_APP starts an ApkDownloadTask for
 * the APP_URL extra. For an enterprise build, TIMED_POLICY schedules daily TIMED_ON and TIMED_OFF
 * alarms to TimedPolicyAlarmReceiver at the policy start and end hours, or re-enables the camera
 * when no hours are set. Any other action is ignored. AuditApp.initApp runs first because the
 * settings are read from it.
 */
package com.sydetec.droid.maudit.enterprise;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.component.CommonIntentService;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.Calendar;

import org.apache.log4j.Logger;

public class PolicyEnforcerService extends CommonIntentService {

	public PolicyEnforcerService() {
		super("PolicyEnforcerService", AnalyticsEvent.INTENT_FORCEPOLICY.info, AuditStarter.createDefault());
	}

	/**
	 * Looked up on each call; ApkDownloadTask also logs through it.
	 */
	final Logger logger(){
		return Logger.getLogger(PolicyEnforcerService.class.getSimpleName());
	}
	
	private void downloadApp(String url){
		ApkDownloadTask task = new ApkDownloadTask(PolicyEnforcerService.this, url);	
		// The task runs on its own thread, so the download goes on after handleIntent returns and
		// the wake lock is released.
		task.execute((Object[])null);	
	}
	
	@SuppressLint("NewApi")
	@Override
	public void handleIntent(Intent intent) {
		AuditApp.initApp(getApplicationContext(), false);
		
		PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PolicyEnforcerService");
        wl.acquire();
		try {
			String action = intent.getAction();
			if(action.equals("INSTALL_APP")){
				downloadApp(intent.getStringExtra("APP_URL"));
				return;
			} else if(!action.equals("TIMED_POLICY")){
				return;
			}
			
			if(AuditApp.getSettings().isEnterpriseApp()){
				int startHour = AuditApp.getSettings().getPolicyStartHour();
				int endHour = AuditApp.getSettings().getPolicyEndHour();
				
				// A value of -1 for either hour means no timed policy. The camera is re-enabled if
				// this app is an active device admin, and no alarms are scheduled.
				if(startHour == -1 || endHour == -1){
					if(AndroidUtils.isSdkAtLeast(14)) {
						DevicePolicyManager devicePolicyManager = DeviceManager.initialize(AuditApp.getMonitor().adminClass).getDevicePolicyManager();
					
						if(devicePolicyManager.isAdminActive(DeviceManager.getInstance().getAdminComponent())) {
							devicePolicyManager.setCameraDisabled(DeviceManager.getInstance().getAdminComponent(), false);
						}
					}
					return;
				}
					// Both times use today's date. For example, start 9 and end 17 give today at
					// 09:00:00.000 and 17:00:00.000.
					Calendar cal1 = Calendar.getInstance();
					cal1.set(Calendar.HOUR_OF_DAY, startHour); 
					cal1.set(Calendar.MINUTE, 0);
					cal1.set(Calendar.SECOND, 0);
					cal1.set(Calendar.MILLISECOND, 0);
	
					long startTime = cal1.getTimeInMillis();

					cal1.set(Calendar.HOUR_OF_DAY, endHour);
					long stopTime = cal1.getTimeInMillis();

				Intent i = new Intent(this, TimedPolicyAlarmReceiver.class);
				
				i.setAction("TIMED_ON");
				// Request code 0 for ON and 1 for OFF keeps the two pending intents distinct. The
				// cancel removes any alarm set by an earlier policy before rescheduling.
				PendingIntent pin = PendingIntent.getBroadcast(this, 0, i, 0);

				AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				
				alarmManager.cancel(pin);

				// 1000*60*60*24 = 86,400,000 ms, so the alarm repeats daily.
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime, 1000*60*60*24, pin);
				// a policy received inside its hours blocks at once
				if (AppUtils.isWithinActiveHours()) sendBroadcast(new Intent(i));
				i = new Intent(this, TimedPolicyAlarmReceiver.class).setAction("TIMED_OFF");
				pin = PendingIntent.getBroadcast(this, 1, i, 0);

				alarmManager.cancel(pin);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, stopTime, 1000*60*60*24, pin);
			}			
		} catch (Throwable e) {
			ErrorLogger.logError(e);
			logger().error(e);
		} finally {
			wl.release();
		}
	}


}
