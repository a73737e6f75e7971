// Stand-in for Google Play services' CameraUpdate (obfuscated a, kept as a_2 because a package of
// that name also existed): the bounds to show and their padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class a_2 {

	final LatLngBounds bounds;
	final int padding;

	a_2(LatLngBounds bounds, int padding) {
		this.bounds = bounds;
		this.padding = padding;
	}
}
