// Stand-in for Google Play services' obfuscated BitmapDescriptorFactory (b): a(hue) defaultMarker.
package com.google.android.gms.maps.model;

public final class b {

	public static BitmapDescriptor a(float hue) {
		return new BitmapDescriptor(0, hue);
	}
}
