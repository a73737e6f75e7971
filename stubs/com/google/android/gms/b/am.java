// Stand-in for Google Play services' sign-in options builder (obfuscated b.am): a() builds.
package com.google.android.gms.b;

public final class am {

	public ak a() {
		return new ak();
	}
}
