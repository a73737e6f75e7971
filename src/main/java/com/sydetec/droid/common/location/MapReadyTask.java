package com.sydetec.droid.common.location;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Posted by attachMap as a single delayed retry. It assigns the map and redraws when the map is
 * available and a location is cached.
 */
class MapReadyTask
implements Runnable {
    final LocationMapController owner;
    final SupportMapFragment fragment;
    MapReadyTask(LocationMapController owner, SupportMapFragment fragment){
        this.owner = owner;
        this.fragment = fragment;
    }
    public void run(){
        owner.map = fragment.b();
        if (owner.map != null) {
            owner.updateMap();
        }
    };
}
