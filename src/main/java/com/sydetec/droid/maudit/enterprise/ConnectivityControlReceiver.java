/*
 * Turns Bluetooth or Wi-Fi back off when either is switched on while a policy blocks it. It acts
 * only for an enterprise build and only inside the active hours from AppUtils. It picks the radio
 * from the broadcast action and shows a toast naming the blocked hours. Other actions are ignored.
 */
package com.sydetec.droid.maudit.enterprise;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.util.AppUtils;

public class ConnectivityControlReceiver extends CommonReceiver {

	public ConnectivityControlReceiver(){
		super(AnalyticsEvent.RECV_CONNECTIVITYCTRL.info, AuditStarter.createDefault());
	}

	@Override
	public final void handleReceive(Context context, Intent intent) {
		
		if((AuditApp.getSettings().isEnterpriseApp()) && (AppUtils.isWithinActiveHours())){
			int start = AuditApp.getSettings().getPolicyStartHour();
			int stop = AuditApp.getSettings().getPolicyEndHour();
			
			String action = intent.getAction();
			AppSettings monSettings = AuditApp.getSettings();
			
			// Because of the isEnabled checks below, the state-change broadcast caused by
			// switching the radio off finds it already disabled and does nothing more.
			if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
				if(monSettings.isBluetoothBlocked()){
					
					 BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
				        if (null != adapter){
				            if (adapter.isEnabled()){
				            	adapter.disable();
				            	// Hours go through % 12, so a start of 9 and a stop of 17 read
				            	// "from 9 to 5", with no am/pm.
				            	Toast.makeText(context, "Bluetooth blocked from " +  start % 12 + " to " + stop % 12,
				                        Toast.LENGTH_SHORT).show();
				            }
				        }
				}
			}
			else if(action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
				if(monSettings.isWifiBlocked()){
					
					WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		            if(wm.isWifiEnabled()){
		            	wm.setWifiEnabled(false);;
            		 	Toast.makeText(context, "Wifi blocked from " +  start % 12 + " to " + stop % 12, Toast.LENGTH_SHORT).show();
		            }
				}
			} 
		}
		
	}

}
