// Stand-in for Google Play services' Api (obfuscated c): a named API; c() gives its scopes.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.List;

public final class c<O extends d> {

	private final String name;
	private final List<Scope> scopes;

	public c(String name, List<Scope> scopes) {
		this.name = name;
		this.scopes = scopes;
	}

	public List<Scope> c() {
		return Collections.unmodifiableList(scopes);
	}

	@Override
	public String toString() {
		return name;
	}
}
