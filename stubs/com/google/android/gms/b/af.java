// Stand-in for Google Play services' sign-in API holder (obfuscated b.af): c is its client builder.
package com.google.android.gms.b;

import com.google.android.gms.common.api.k;

public final class af {

	public static final k<aj, ak> c = new k<aj, ak>();
}
