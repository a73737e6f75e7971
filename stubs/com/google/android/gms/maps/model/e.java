// Stand-in for Google Play services' LatLngBounds.Builder (obfuscated e): a(LatLng) include,
// a() build.
package com.google.android.gms.maps.model;

public final class e {

	private double south = Double.POSITIVE_INFINITY;
	private double north = Double.NEGATIVE_INFINITY;
	private double west = Double.POSITIVE_INFINITY;
	private double east = Double.NEGATIVE_INFINITY;

	public e a(LatLng point) {
		south = Math.min(south, point.latitude);
		north = Math.max(north, point.latitude);
		west = Math.min(west, point.longitude);
		east = Math.max(east, point.longitude);
		return this;
	}

	public LatLngBounds a() {
		if(south > north)
			throw new IllegalStateException("no included points");
		return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
	}
}
