/*
 * Task run by the Refresh button. If the SosMapScreen map helper has a location, it passes the
 * last known location to the fragment's showLocationResult with true; otherwise it prompts the
 * user to turn location on.
 */
package com.sydetec.droid.maudit.ui;

import android.location.Location;

import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.SosMapScreen;
import com.sydetec.droid.util.LocationUtils;

class ParentalRefreshAction extends ActivityTask<MainActivity> {
	private final LocationRefreshFragment fragment;
	ParentalRefreshAction(MainActivity activity,LocationRefreshFragment fragment) {
		super(activity);
		this.fragment = fragment;
	}
	@Override
	protected void execute() {
		if (((SosMapScreen) activity.getScreenState()).getMapHelper().hasLocation()) {
			Location location = ((SosMapScreen) activity.getScreenState()).getMapHelper().getLastKnownLocation();
			fragment.showLocationResult(location,true);
		}else {
			LocationUtils.promptEnableLocation(activity);
		}
	}
}
