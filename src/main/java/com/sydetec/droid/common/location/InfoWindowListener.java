package com.sydetec.droid.common.location;

import com.google.android.gms.maps.g;
import com.google.android.gms.maps.model.f;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;

class InfoWindowListener 
implements g 
{

    final LocationMapController owner;

    InfoWindowListener(LocationMapController owner){
        this.owner = owner;
    }
    
    /**
     * Text from marker.c() like "Main St (Cafe)" splits into address "Main St " and location
     * "Cafe". Without "(", the whole text becomes the address. A "(" must be followed by ")".
     */
    public void a(f marker) {
        if(marker.c() != null){
            String title = marker.b();
            String location = "";
            String address = "";
            
            if(!marker.c().contains("(")){
                location = "";
                address = marker.c();
            }else{
              int first = marker.c().indexOf('(');
              int second = marker.c().indexOf(')');
              location = marker.c().substring(first+1 , second);
              String[] loc = marker.c().split("\\(");
              address = loc[0];
            }
            
            String content = address + "\n" + location;
            new AlertDialogBuilder(owner.host.getActivity())
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton("OK", null)
            .setNeutralButton("NAVIGATE", new NavigateClickListener(this, marker))
            .show();
        }
    }

}
