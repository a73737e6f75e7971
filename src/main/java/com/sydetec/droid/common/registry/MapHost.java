package com.sydetec.droid.common.registry;

import android.app.Activity;
import android.location.Location;

/**
 * A map host supplies a layout, a title and its readiness, and receives location updates.
 */
public interface MapHost{

	com.google.android.gms.maps.f getMap();

	int getMapLayoutId();

	void onLocationChanged(Location location);

    Activity getActivity();

    String getMapTitle();

    boolean isMapReady();

}
