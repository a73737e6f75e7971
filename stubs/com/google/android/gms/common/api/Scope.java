// Stand-in for Google Play services' Scope (an OAuth scope name), as q collects them.
package com.google.android.gms.common.api;

public final class Scope {

	private final String uri;

	public Scope(String uri) {
		this.uri = uri;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Scope && uri.equals(((Scope) o).uri);
	}

	@Override
	public int hashCode() {
		return uri.hashCode();
	}
}
