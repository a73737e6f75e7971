// Stand-in for Google Play services' Preconditions (obfuscated internal.at): b(..) checkState.
package com.google.android.gms.common.internal;

public final class at {

	public static void b(boolean state, Object message) {
		if(!state)
			throw new IllegalStateException(String.valueOf(message));
	}
}
