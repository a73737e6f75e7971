// Stand-in for Google Play services' LocationListener (obfuscated g): a(Location) onLocationChanged.
package com.google.android.gms.location;

import android.location.Location;

public interface g {

	void a(Location location);
}
