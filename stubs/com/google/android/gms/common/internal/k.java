// Stand-in for Google Play services' ClientSettings (obfuscated internal.k): what q.a() gathers
// for a client.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.c;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class k {

	private final Account account;
	private final Set<Scope> scopes;
	private final String packageName;

	public k(Account account, Set<Scope> scopes, Map<c<?>, l> optionalApiSettings, int gravityForPopups,
			View viewForPopups, String realClientPackageName, String realClientClassName,
			com.google.android.gms.b.ak signInOptions) {
		this.account = account;
		this.scopes = Collections.unmodifiableSet(new HashSet<Scope>(scopes));
		this.packageName = realClientPackageName;
	}
}
