package com.sydetec.droid.alert;

import android.content.Context;
import android.os.PowerManager;

import com.sydetec.droid.common.location.LocationTracker;

/**
 * Raises an alert: keeps the device awake, asks for one location fix and hands it to the sender.
 */
public abstract class LocationFetcher {
  protected abstract ActionEventLogger getAlertLogger();

  public void requestLocation(Context context, AlertSender sender) {
    getAlertLogger().logAlertStrategyInitialised();
    PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlertLocation");
    // The sender releases the lock once the alert has gone out.
    wakeLock.acquire();
    new LocationTracker(context, new AlertLocationCallback(sender, wakeLock));
  }
}
