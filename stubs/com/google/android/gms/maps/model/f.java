// Stand-in for Google Play services' Marker (obfuscated f): a() getPosition, b() getTitle,
// c() getSnippet.
package com.google.android.gms.maps.model;

public final class f {

	private final LatLng position;
	private final String title;
	private final String snippet;

	public f(MarkerOptions options) {
		this.position = options.position;
		this.title = options.title;
		this.snippet = options.snippet;
	}

	public LatLng a() {
		return position;
	}

	public String b() {
		return title;
	}

	public String c() {
		return snippet;
	}
}
