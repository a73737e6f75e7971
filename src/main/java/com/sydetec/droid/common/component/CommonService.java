/*
 * Started-service base that forwards each onStartCommand to the subclass's handleStart through
 * Dispatch.dispatchStart, wrapped in the initializer call, timing and error reporting.
 */
package com.sydetec.droid.common.component;

import android.app.Service;
import android.content.Intent;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public abstract class CommonService extends Service implements StartHandler {

  private final TimedTracker tracker;
  
  private final Initializer initializer;
  
  public CommonService(String serviceTitle, TimedTracker tracker, Initializer initializer){
    this.tracker = tracker;
    this.initializer = initializer;
  }
  
  /**
   * Reads the provider once, so one tracker is shared by all later start commands.
   */
  public CommonService(String serviceTitle, Provider<TimedTracker> tracker, Initializer initializer){
    this.tracker = tracker.get();
    this.initializer = initializer;
  }
  
  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // handleStart runs synchronously on the calling thread and completes before the return value
    // is given.
    Dispatch.dispatchStart(getApplicationContext(), initializer, tracker, intent, flags, startId, this);
    // START_REDELIVER_INTENT asks the system to restart the service and redeliver the last intent
    // if the process is killed before the service stops itself.
    return START_REDELIVER_INTENT;
  }
}
