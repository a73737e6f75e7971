// Stand-in for Google Play services' GoogleMap.InfoWindowAdapter (obfuscated f):
// a(Marker) getInfoWindow, b(Marker) getInfoContents.
package com.google.android.gms.maps;

import android.view.View;

public interface f {

	View a(com.google.android.gms.maps.model.f marker);

	View b(com.google.android.gms.maps.model.f marker);
}
