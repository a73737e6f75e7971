// Stand-in for Google Play services' MarkerOptions. The code calls it under both names:
// a(LatLng)/position, a(String)/title, a(BitmapDescriptor)/icon, and snippet.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

	LatLng position;
	String title;
	String snippet;
	BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions a(LatLng position) {
		return position(position);
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions a(String title) {
		return title(title);
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions a(BitmapDescriptor icon) {
		return icon(icon);
	}
}
