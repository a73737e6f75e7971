// Stand-in for Google Play services' BitmapDescriptorFactory: fromResource(int).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId, 0f);
	}
}
