/*
 * Click listener for the SOS map tile. Before opening the sosMap screen, it checks that Google
 * Play services are available on the device.
 */
package com.sydetec.droid.maudit.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class SosMapTileAction extends ClickListenerBase<MainActivity> {
	protected SosMapTileAction(MainActivity activity) {
		super(activity,AnalyticsEvent.CLICK_SOSMAPTILE);
	}
	@Override
	protected void handleClick(View v) {
    	int locationStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
    	// Any status other than SUCCESS shows Play services' own error dialog, with request code
    	// 10, and the map screen is not opened.
    	if ( locationStatus != ConnectionResult.SUCCESS ) {
    		Dialog d = GooglePlayServicesUtil.getErrorDialog(locationStatus,activity,10);
    		d.show();
    	} else {
			ScreenRegistry.sosMap.launch(activity);
    	}
	}
}
