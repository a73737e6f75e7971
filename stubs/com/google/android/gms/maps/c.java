// Stand-in for Google Play services' GoogleMap (obfuscated c): keeps the markers, circles, camera
// and listeners it is given, and draws nothing. a(CircleOptions) addCircle, a(a_2) moveCamera,
// a(MarkerOptions) addMarker, a(boolean) setMyLocationEnabled, a(int) setMapType,
// a(f) setInfoWindowAdapter, a(g) setOnInfoWindowClickListener, clear().
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class c {

	private final List<com.google.android.gms.maps.model.f> markers = new ArrayList<com.google.android.gms.maps.model.f>();
	private final List<com.google.android.gms.maps.model.d> circles = new ArrayList<com.google.android.gms.maps.model.d>();
	private a_2 camera;
	private boolean myLocationEnabled;
	private int mapType = 1;
	private f infoWindowAdapter;
	private g infoWindowClickListener;

	public com.google.android.gms.maps.model.d a(CircleOptions options) {
		com.google.android.gms.maps.model.d circle = new com.google.android.gms.maps.model.d(options);
		circles.add(circle);
		return circle;
	}

	public void a(a_2 update) {
		camera = update;
	}

	public com.google.android.gms.maps.model.f a(MarkerOptions options) {
		com.google.android.gms.maps.model.f marker = new com.google.android.gms.maps.model.f(options);
		markers.add(marker);
		return marker;
	}

	public void a(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void a(int type) {
		mapType = type;
	}

	public void a(f adapter) {
		infoWindowAdapter = adapter;
	}

	public void a(g listener) {
		infoWindowClickListener = listener;
	}

	/** Removes the markers and circles. */
	public void clear() {
		markers.clear();
		circles.clear();
	}
}
