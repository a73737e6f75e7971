package com.sydetec.droid.common.location;

import android.content.Intent;
import android.view.View;

/**
 * YES button of the location prompt. It opens the system location source settings from the owner's
 * host activity.
 */
class OpenSettingsListener implements View.OnClickListener {
    final LocationMapController owner;
    
    OpenSettingsListener(LocationMapController owner){
        this.owner = owner;
    }
    
    public void onClick(View v) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        owner.host.getActivity().startActivity(intent);
    }
}
