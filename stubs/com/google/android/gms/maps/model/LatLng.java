// Stand-in for Google Play services' LatLng. The code reads it under both names: a and b (its
// obfuscated fields) and latitude and longitude.
package com.google.android.gms.maps.model;

public final class LatLng {

	public final double latitude;
	public final double longitude;
	public final double a;
	public final double b;

	/** Latitude is clamped to [-90, 90], longitude wrapped into [-180, 180). */
	public LatLng(double latitude, double longitude) {
		double lng = -180.0 <= longitude && longitude < 180.0 ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
		double lat = Math.max(-90.0, Math.min(90.0, latitude));
		this.latitude = lat;
		this.longitude = lng;
		this.a = lat;
		this.b = lng;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
	}

	@Override
	public int hashCode() {
		return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
	}

	@Override
	public String toString() {
		return "lat/lng: (" + latitude + "," + longitude + ")";
	}
}
