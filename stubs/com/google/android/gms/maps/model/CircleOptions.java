// Stand-in for Google Play services' CircleOptions, under the obfuscated members the code calls:
// a(LatLng) center, a(double) radius, b(float) strokeWidth, a(int) fillColor.
package com.google.android.gms.maps.model;

public final class CircleOptions {

	LatLng center;
	double radius;
	float strokeWidth = 10f;
	int fillColor;

	public CircleOptions a(LatLng center) {
		this.center = center;
		return this;
	}

	public CircleOptions a(double meters) {
		this.radius = meters;
		return this;
	}

	public CircleOptions b(float width) {
		this.strokeWidth = width;
		return this;
	}

	public CircleOptions a(int color) {
		this.fillColor = color;
		return this;
	}
}
