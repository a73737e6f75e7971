// Stand-in for Google Play services' LocationServices (obfuscated i): a is its API, b the fused
// location provider.
package com.google.android.gms.location;

import com.google.android.gms.common.api.c;

import java.util.Collections;

public class i {

	public static final c<com.google.android.gms.common.api.g> a =
		new c<com.google.android.gms.common.api.g>("LocationServices.API", Collections.<com.google.android.gms.common.api.Scope>emptyList());

	public static final FusedLocationProviderApi b = new FusedLocationProviderApi();
}
