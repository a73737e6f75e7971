// Stand-in for Google Play services' LocationRequest, under the obfuscated members the code calls:
// a() create, a(int) setPriority, a(long) setInterval, b(long) setFastestInterval,
// a(float) setSmallestDisplacement, b(int) setNumUpdates, c(long) setExpirationDuration.
package com.google.android.gms.location;

public final class LocationRequest {

	public static final int PRIORITY_HIGH_ACCURACY = 100;
	public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
	public static final int PRIORITY_LOW_POWER = 104;
	public static final int PRIORITY_NO_POWER = 105;

	int priority = PRIORITY_BALANCED_POWER_ACCURACY;
	long interval = 3600000L;
	long fastestInterval = 600000L;
	float smallestDisplacement = 0f;
	int numUpdates = Integer.MAX_VALUE;
	long expirationDuration = Long.MAX_VALUE;

	public static LocationRequest a() {
		return new LocationRequest();
	}

	public LocationRequest a(int priority) {
		this.priority = priority;
		return this;
	}

	public LocationRequest a(long millis) {
		this.interval = millis;
		return this;
	}

	public LocationRequest b(long millis) {
		this.fastestInterval = millis;
		return this;
	}

	public LocationRequest a(float meters) {
		this.smallestDisplacement = meters;
		return this;
	}

	public LocationRequest b(int count) {
		this.numUpdates = count;
		return this;
	}

	public LocationRequest c(long millis) {
		this.expirationDuration = millis;
		return this;
	}
}
