// Stand-in for Google Play services' ClientSettings.OptionalApiSettings (obfuscated internal.l):
// only a type here.
package com.google.android.gms.common.internal;

public final class l {
}
