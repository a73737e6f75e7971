// Stand-in for Google Play services' fused location provider (LocationServices.FusedLocationApi,
// reached as i.b): fixes come from Android's LocationManager, through the client's context, to the
// request's listener on the client's looper. a(p) getLastLocation, a(p,LocationRequest,g)
// requestLocationUpdates, a(p,g) removeLocationUpdates.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.p;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderApi {

	private final Map<g, Updates> updates = new HashMap<g, Updates>();

	private static LocationManager manager(p client) {
		return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/** The newest last-known fix of the enabled providers, or null. */
	public Location a(p client) {
		LocationManager manager = manager(client);
		Location best = null;
		for(String provider : manager.getProviders(true)) {
			Location location = manager.getLastKnownLocation(provider);
			if(location != null && (best == null || location.getTime() > best.getTime()))
				best = location;
		}
		return best;
	}

	public void a(p client, LocationRequest request, g listener) {
		a(client, listener);
		Updates registration = new Updates(manager(client), request, listener, client.getLooper());
		synchronized(this) {
			updates.put(listener, registration);
		}
		registration.start();
	}

	public void a(p client, g listener) {
		Updates registration;
		synchronized(this) {
			registration = updates.remove(listener);
		}
		if(registration != null)
			registration.stop();
	}

	/** The providers that serve a priority: GPS only when high accuracy is asked for. */
	private static List<String> providers(LocationManager manager, int priority) {
		List<String> all = manager.getAllProviders();
		List<String> wanted = new ArrayList<String>();
		if(priority == LocationRequest.PRIORITY_NO_POWER) {
			wanted.add(LocationManager.PASSIVE_PROVIDER);
		} else {
			if(priority == LocationRequest.PRIORITY_HIGH_ACCURACY)
				wanted.add(LocationManager.GPS_PROVIDER);
			wanted.add(LocationManager.NETWORK_PROVIDER);
		}
		wanted.retainAll(all);
		return wanted;
	}

	private class Updates implements LocationListener, Runnable {
		private final LocationManager manager;
		private final LocationRequest request;
		private final g listener;
		private final Looper looper;
		private final Handler handler;
		private int delivered;
		private long lastDelivery = -1;

		Updates(LocationManager manager, LocationRequest request, g listener, Looper looper) {
			this.manager = manager;
			this.request = request;
			this.listener = listener;
			this.looper = looper;
			this.handler = new Handler(looper);
		}

		void start() {
			for(String provider : providers(manager, request.priority))
				manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, this, looper);
			if(request.expirationDuration != Long.MAX_VALUE)
				handler.postDelayed(this, request.expirationDuration);
		}

		void stop() {
			manager.removeUpdates(this);
			handler.removeCallbacks(this);
		}

		private void end() {
			synchronized(FusedLocationProviderApi.this) {
				updates.remove(listener, this);
			}
			stop();
		}

		/** The request has expired. */
		@Override
		public void run() {
			end();
		}

		@Override
		public void onLocationChanged(Location location) {
			long now = SystemClock.elapsedRealtime();
			if(lastDelivery >= 0 && now - lastDelivery < request.fastestInterval)
				return;
			lastDelivery = now;
			if(++delivered >= request.numUpdates)
				end();
			listener.a(location);
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	}
}
