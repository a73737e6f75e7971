// Stand-in for Google Play services' Api.AbstractClientBuilder (obfuscated k): only a type here.
package com.google.android.gms.common.api;

public class k<C, O> {
}
