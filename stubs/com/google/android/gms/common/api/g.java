// Stand-in for Google Play services' Api.ApiOptions.NotRequiredOptions (obfuscated g).
package com.google.android.gms.common.api;

public interface g extends d {
}
