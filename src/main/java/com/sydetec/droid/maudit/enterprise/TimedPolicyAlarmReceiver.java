/*
 * Applies or lifts the timed policy when the daily alarms set by PolicyEnforcerService fire, or
 * when that service sends TIMED_ON directly. For an enterprise build, TIMED_ON disables Bluetooth,
 * Wi-Fi and the camera, each only if its block setting is on and the time is inside the active
 * hours. Every other action lifts only the camera block; the radios are left as they are.
 */
package com.sydetec.droid.maudit.enterprise;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import org.apache.log4j.Logger;

public class TimedPolicyAlarmReceiver extends WakefulBroadcastReceiver {

	private Logger logger(){
		return Logger.getLogger(getClass());
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		// Settings are read from AuditApp, so it is set up before anything else runs.
		AuditApp.initApp(context.getApplicationContext(), false);
		logger().error("timed alarm receiver = " + " came here");
		
		if(AuditApp.getSettings().isEnterpriseApp()){

			AppSettings monSettings = AuditApp.getSettings();
			// Read once, so all three blocks use the same active-hours answer.
			boolean bWithinActiveTime = AppUtils.isWithinActiveHours();
			
			String action = intent.getAction();
			
			if(action.equals("TIMED_ON")) {
				if(monSettings.isBluetoothBlocked() && bWithinActiveTime) {
					 BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
				        if (null != adapter){
				            if (adapter.isEnabled()){
				            	adapter.disable();
				            }
				        }
	
				}
				
				if(monSettings.isWifiBlocked() && bWithinActiveTime) {
					WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);                
					if(wm.isWifiEnabled()){
						wm.setWifiEnabled(false);;
					}
				}
				
				// Camera control needs API level 14 and an active device admin; without either,
				// the camera is left alone.
				if(monSettings.isCameraBlocked() && bWithinActiveTime && AndroidUtils.isSdkAtLeast(14)) {
					DevicePolicyManager devicePolicyManager = DeviceManager.initialize(AuditApp.getMonitor().adminClass).getDevicePolicyManager();
				
					if(devicePolicyManager.isAdminActive(DeviceManager.getInstance().getAdminComponent())) {
						
						devicePolicyManager.setCameraDisabled(DeviceManager.getInstance().getAdminComponent(), true);
					}
				}
			} else {
				// Any action other than TIMED_ON, such as TIMED_OFF, lands here.
				if(AndroidUtils.isSdkAtLeast(14)) {
					DevicePolicyManager devicePolicyManager = DeviceManager.initialize(AuditApp.getMonitor().adminClass).getDevicePolicyManager();
									
					if(devicePolicyManager.isAdminActive(DeviceManager.getInstance().getAdminComponent())) {
						devicePolicyManager.setCameraDisabled(DeviceManager.getInstance().getAdminComponent(), false);
					}
				}
			}

			
		}
	}
}
