// Stand-in for Google Play services' sign-in options (obfuscated b.ak), as b.am builds them.
package com.google.android.gms.b;

public final class ak {
}
