// Stand-in for Google Play services' GoogleApiClient (obfuscated p): b() connect, c() disconnect,
// d() isConnected. getContext()/getLooper() let the stand-in APIs reach the client's context.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public abstract class p {

	public abstract void b();

	public abstract void c();

	public abstract boolean d();

	public abstract Context getContext();

	public abstract Looper getLooper();
}
