// Stand-in for Google Play services' CameraUpdateFactory (obfuscated b): a(bounds, padding)
// newLatLngBounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class b {

	public static a_2 a(LatLngBounds bounds, int padding) {
		return new a_2(bounds, padding);
	}
}
