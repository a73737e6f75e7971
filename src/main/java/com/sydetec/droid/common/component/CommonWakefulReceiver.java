/*
 * Wakeful broadcast receiver base whose onReceive passes each broadcast to the subclass's
 * handleWakeful through Dispatch.dispatchWakeful, with the initializer call, timing and error
 * reporting.
 */
package com.sydetec.droid.common.component;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public abstract class CommonWakefulReceiver extends WakefulBroadcastReceiver implements WakefulHandler {

  private final TimedTracker tracker;
  
  private final Initializer initializer;
  
  /**
   * This is the only constructor; it fetches the tracker from the provider once and reuses it for
   * every broadcast.
   */
  public CommonWakefulReceiver(Provider<TimedTracker> tracker, Initializer initializer){
    this.tracker = tracker.get();
    this.initializer = initializer;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent) {
    Dispatch.dispatchWakeful(context, initializer, tracker, intent, this);
  }
}
