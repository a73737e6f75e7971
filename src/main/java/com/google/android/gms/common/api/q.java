package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects APIs, scopes and listeners, then builds a client in b().
 */
public final class q {

	private final Context h;
	private final Set<Scope> b =new HashSet<Scope>();
	private final Map<c<?>,com.google.android.gms.common.internal.l> g = new HashMap<c<?>,com.google.android.gms.common.internal.l>();
	private final Map<c<?>,d> i = new HashMap<c<?>,d>();
	private Looper n;
	private String e;
	private String f;
	private int k = -1;
	private int l = -1;
	private FragmentActivity j;
	private t m;
	private final Set<r> p = new HashSet<r>();
	private final Set<t> q = new HashSet<>();
	private Account a;
	private com.google.android.gms.b.am r = new com.google.android.gms.b.am();
	private int c;
	private View d;
	private k<? extends com.google.android.gms.b.aj, com.google.android.gms.b.ak> o;

	public q(Context context) {
		this.h = context;
		n = context.getMainLooper();
		e = context.getPackageName();
		f = context.getClass().getName();
		o= com.google.android.gms.b.af.c;
	}

	/**
	 * Registers a fresh client with the fragment found for the activity j, under id k.
	 */
	private p c() {
		bb fragment = bb.a(j);
		an client = new an(h.getApplicationContext(),n,a(),o,i,p,q,k,-1);
		fragment.a(k,client,m);
		return client;
	}

	/**
	 * Reuses the client that the fragment already holds for id l, and creates one only when none
	 * exists.
	 */
	private p d() {
		be fragment = be.a(j);
		p client = fragment.a(l);
		if(client == null)
			client = new an(h.getApplicationContext(),n,a(),o,i,p,q,-1,l);
		fragment.a(l,client,m);
		return client;
	}

	/**
	 * The API is added with a null value, and all of its scopes join the shared scope set.
	 */
	public q a(c<? extends g> api) {
		i.put(api,null);
		b.addAll(api.c());
		return this;
	}

	public q a(r connectionCallbacks) {
		this.p.add(connectionCallbacks);
		return this;
	}

	public q a(t connectionFailedListener) {
		q.add(connectionFailedListener);
		return this;
	}


	public com.google.android.gms.common.internal.k a() {
		return new com.google.android.gms.common.internal.k(a,b,g,c,d,e,f,r.a());
	}

	public p b() {
		// At least one API must be added before building; otherwise this check fails.
		com.google.android.gms.common.internal.at.b(!i.isEmpty(),"must call addApi() to add at least one API");
		p client;
		// k takes precedence over l; with both negative, the client is built directly on the given
		// context.
		if(k >= 0) {
			client=c();
		} else if(l >=0) {
			client=d();
		} else {
			client = new an(h,n,a(),o,i,p,q,-1,-1);
		}
		return client;
	}
}
