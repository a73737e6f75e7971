package com.sydetec.droid.common.registry;

import android.app.Activity;
import android.location.Location;

/**
 * A map host supplies an icon, a title and its readiness, and receives location updates.
 */
public interface MapHost{

	com.google.android.gms.maps.f getMap();

	int getIcon();

	void onLocationChanged(Location location);

    Activity getActivity();

    String getMapTitle();

    boolean isMapReady();

}
