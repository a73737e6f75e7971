// Stand-in for Google Play services' GoogleApiClient implementation (obfuscated an), as built by
// q.b(): connecting succeeds (the stand-in services are always there), and the connection
// callbacks are called on the client's looper, as the real client does.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class an extends p {

	private final Context context;
	private final Looper looper;
	private final Handler handler;
	private final List<r> callbacks;
	private boolean connected;
	private boolean connecting;

	public an(Context context, Looper looper, com.google.android.gms.common.internal.k settings,
			k<? extends com.google.android.gms.b.aj, com.google.android.gms.b.ak> clientBuilder,
			Map<c<?>, d> apis, Set<r> connectionCallbacks, Set<t> failedListeners, int autoManageId, int lifecycleId) {
		this.context = context;
		this.looper = looper;
		this.handler = new Handler(looper);
		this.callbacks = new ArrayList<r>(connectionCallbacks);
	}

	@Override
	public synchronized void b() {
		if(connected || connecting)
			return;
		connecting = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				synchronized(an.this) {
					if(!connecting)
						return;
					connecting = false;
					connected = true;
				}
				for(r callback : callbacks)
					callback.a(null);
			}
		});
	}

	@Override
	public synchronized void c() {
		connecting = false;
		connected = false;
	}

	@Override
	public synchronized boolean d() {
		return connected;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public Looper getLooper() {
		return looper;
	}
}
