package com.sydetec.droid.common.location;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Assigns the fragment's map to the owner without redrawing. Both fields must be set before run.
 */
class MapFragmentLoader implements Runnable {
    SupportMapFragment fragment;
    LocationMapController owner;
    public void run(){
        owner.map = fragment.b();
    };
}
