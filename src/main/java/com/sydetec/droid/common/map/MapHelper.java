package com.sydetec.droid.common.map;

import android.location.Location;

import com.google.android.gms.maps.SupportMapFragment;
import com.sydetec.droid.common.location.LocationMapController;
import com.sydetec.droid.common.registry.MapHost;

/**
 * The SOS map's controller: the location map under the names the map screen uses.
 */
public class MapHelper extends LocationMapController {

    private final MapHost host;

    public MapHelper(MapHost host) {
        super(host);
        this.host = host;
    }

    /**
     * Attaches the map of the fragment; false when location is off and its prompt is shown.
     */
    public boolean init(SupportMapFragment fragment) {
        return attachMap(fragment);
    }

    /**
     * True while the host shows the map.
     */
    public boolean isReady() {
        return host.isMapReady();
    }

    public void updateMarkers() {
        refreshMap();
    }

    public Location getCurrentLocation() {
        return getLastKnownLocation();
    }
}
