// Stand-in for Google Play services' Circle (obfuscated d): a() getCenter, b() getRadius,
// a(LatLng) setCenter.
package com.google.android.gms.maps.model;

public final class d {

	private LatLng center;
	private final double radius;

	public d(CircleOptions options) {
		this.center = options.center;
		this.radius = options.radius;
	}

	public LatLng a() {
		return center;
	}

	public double b() {
		return radius;
	}

	public void a(LatLng center) {
		this.center = center;
	}
}
