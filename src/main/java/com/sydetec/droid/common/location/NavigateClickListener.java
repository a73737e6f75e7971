package com.sydetec.droid.common.location;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.f;
import com.sydetec.droid.util.LocationUtils;

class NavigateClickListener implements View.OnClickListener {
    final InfoWindowListener parent;
    final f marker;
    NavigateClickListener(final InfoWindowListener parent,  final f marker){
        this.parent = parent;
        this.marker = marker;
    }
    /**
     * With no current fix, only a waiting toast is shown. Otherwise it opens directions from the
     * fix to marker.a(), e.g. saddr=1.5,2.5&daddr=3.0,4.0.
     */
    public void onClick(View v) {
        final Location nLocation = parent.owner.getLastKnownLocation();
        if(nLocation == null){
           LocationUtils.showWaitingToast(parent.owner.host.getActivity());
        } else {
        LatLng destP = marker.a();
        
        Intent directions = new Intent(android.content.Intent.ACTION_VIEW, 
                Uri.parse("http://maps.google.com/maps?saddr="+nLocation.getLatitude()+","+nLocation.getLongitude()+"&daddr="+destP.a+','+destP.b));
        // Starts the viewer in a new task.
        directions.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        parent.owner.host.getActivity().startActivity(directions);
        }
    }
}
