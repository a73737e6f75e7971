/*
 * A service that, on each start, logs the start, takes a partial wake lock and lets the subclass
 * read the intent. It then creates a LocationTracker whose result goes to TrackLocationCallback.
 * The AlertSender given at construction is shared by every start, so each fix reinitialises the
 * same sender. Binding is not supported, because onBind returns null.
 */
package com.sydetec.droid.alert;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.PowerManager;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.component.CommonService;
import com.sydetec.droid.common.component.Initializer;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.ValueHolder;

public abstract class TrackLoggerFactory extends CommonService{
  final AlertSender sender;
  ValueHolder<Location> locationHolder = new ValueHolder<Location>();
  public TrackLoggerFactory(Initializer initializer, AlertSender sender) {
    super("LocationSenderService", EventSource.INTENT_SOSTRACK, initializer);
    this.sender = sender;
  }

  protected abstract TrackLogger createTracker();
  protected abstract void handleIntent(Intent intent);

  @Override
  public void handleStart(Intent intent, int flags, int startid) {
    // A fresh tracker is made for each start, and the same one goes to the callback so that the
    // receipt and the end of this run are logged through it.
    TrackLogger tracker = createTracker();
    tracker.logServiceStarted();
    PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                                        "TrackLocation");
    // The lock is handed on to TrackLocationCallback and then to the sender. Nothing in this method
    // releases it.
    wakeLock.acquire();
    handleIntent(intent);
    TrackLocationCallback callback = new TrackLocationCallback(this, tracker, wakeLock);
    // The tracker object is not kept. Only the callback links its result back to this service.
    new com.sydetec.droid.common.location.LocationTracker(AppContext.getContext(), callback);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
