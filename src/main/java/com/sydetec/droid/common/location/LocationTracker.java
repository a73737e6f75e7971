package com.sydetec.droid.common.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.PowerManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.t;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.i;
import com.sydetec.util.Callback;
import com.sydetec.util.ErrorLogger;

/**
 * Connects a location client on construction and hands incoming locations to the callback, or null
 * when a ConnectionResult arrives.
 */
public class LocationTracker
implements r, 
           t, 
           com.google.android.gms.location.g {

  
  protected LocationRequest request;
  protected final Callback<Location, Location> callback;
  protected p client;
  
  /**
   * Null unless set by same-package code. When held, it is released after each delivery.
   */
  PowerManager.WakeLock wakeLock=null;

  /**
   * 45 seconds, expressed in milliseconds.
   */
  private long timeoutMillis = 45 * 1000L;
  
  /**
   * Connection starts here, and connection errors are only logged.
   */
  public LocationTracker(Context ctx, Callback<Location,Location> callback) {
    this.callback = callback;
    connectClient(ctx);
  }

  private void startLocationUpdates() {
    request = LocationRequest.a();
    request.a(102);
    request.a(5000L);
    request.b(2000L);
    
    request.b(1);
    request.c(timeoutMillis);

    i.b.a(client, request, this);
  }

  @SuppressWarnings("deprecation")
  private void connectClient(Context ctx) {
    try{
        client = new q(ctx)
         .a((r)this)
         .a((t)this)
         .a(i.a)
         .b();
        client.b();
    }catch(Throwable e){
       ErrorLogger.printIfPresent(e);
    }
  }

  /**
   * Callback failures are only logged, so the wake lock below is still released.
   */
  private void deliverLocation(Location location) {
    try{
       callback.apply(location);
    }catch(Throwable t){
      ErrorLogger.printIfPresent(t);
    }

    if (wakeLock != null && wakeLock.isHeld())
        wakeLock.release();
  }
  
  @Override
  public void a(int paramInt) { }

  @Override
  public void a(Location location) {
    i.b.a(client, this);
    if ( client.d() )
       client.c();

    // Delivered after the client calls above, so a failing callback cannot skip them.
    deliverLocation(location);
  }

  @Override
  public void a(Bundle arg0) {
    startLocationUpdates();
  }

  /**
   * The callback receives null here, and its exceptions are logged.
   */
  @Override
  public void a(ConnectionResult arg0) {
    try{
        this.callback.apply(null);
    }catch(Throwable t){
        ErrorLogger.printIfPresent(t);
    }
  }
}
