/*
 * Supplies the map host with the app icon and title, a marker info-window adapter and location
 * updates for the SOS map screen. Each location change is forwarded to that screen's content
 * fragment.
 */
package com.sydetec.droid.maudit.ui;

import android.location.Location;

import com.google.android.gms.maps.f;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.map.infowindow.MapInfoWindowAdapter;
import com.sydetec.droid.common.registry.ActivityMapHost;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.screens.SosMapScreen;

public class LocationMarker extends ActivityMapHost<MainActivity> {
    public LocationMarker(MainActivity activity) {
        super(activity);
    }

    @Override
    public int getIcon() {
        return AppLabels.Icon.getResourceId(activity);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Expects the current screen state to be a SosMapScreen, the same screen isMapReady checks
        // for.
        SosMapScreen mapScreen = (SosMapScreen) activity.getScreenState();
        mapScreen.getContentFragment().showLocationResult(location, false);
    }

    @Override
    public String getMapTitle() {
        return AppLabels.Title.getString(activity) ;
    }

    @Override
    public boolean isMapReady() {
        // Ready only while the activity's screen state equals ScreenRegistry.sosMap; any other
        // screen reports false.
        if( activity.getScreenState().equals(ScreenRegistry.sosMap) ) {
            return true;
        }
        return false;
    }

    @Override
    public f getMap() {
        // A new adapter is built on each call, bound to the markerlayout views for title, area,
        // info image and timestamp.
        return new MapInfoWindowAdapter(R.layout.markerlayout,
                R.id.mapMarkerTitle, R.id.mapMarkerArea, R.id.mapMarkerInfoImg, R.id.mapMarkerTimestamp);
    }

}
