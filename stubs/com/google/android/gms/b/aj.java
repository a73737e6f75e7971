// Stand-in for Google Play services' sign-in client type (obfuscated b.aj): only a type here.
package com.google.android.gms.b;

public interface aj {
}
