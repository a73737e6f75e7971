// Stand-in for Google Play services' BitmapDescriptor: the marker image, a drawable resource or
// the default marker in a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	final int resourceId;
	final float hue;

	BitmapDescriptor(int resourceId, float hue) {
		this.resourceId = resourceId;
		this.hue = hue;
	}
}
