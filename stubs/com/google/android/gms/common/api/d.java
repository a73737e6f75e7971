// Stand-in for Google Play services' Api.ApiOptions (obfuscated d): a marker type.
package com.google.android.gms.common.api;

public interface d {
}
