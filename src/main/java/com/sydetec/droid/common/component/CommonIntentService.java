/*
 * IntentService base that sends each incoming intent through Dispatch.dispatchIntent. The
 * initializer runs first, and the tracker times the subclass's handleIntent call and reports
 * anything it throws.
 */
package com.sydetec.droid.common.component;

import android.app.IntentService;
import android.content.Intent;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public abstract class CommonIntentService extends IntentService implements IntentHandler {

  private final TimedTracker tracker;
  
  private final Initializer initializer;
  
  public CommonIntentService(String serviceTitle, TimedTracker tracker, Initializer initializer){
    super(serviceTitle);
    this.tracker = tracker;
    this.initializer = initializer;
  }
  
  /**
   * Calls get on the provider once here, so the same tracker instance serves every intent this
   * service handles.
   */
  public CommonIntentService(String serviceTitle, Provider<TimedTracker> tracker, Initializer initializer){
    super(serviceTitle);
    this.tracker = tracker.get();
    this.initializer = initializer;
  }
  
  /**
   * Final so subclasses put their work in handleIntent; this runs on the IntentService worker
   * thread, one intent at a time.
   */
  @Override
  protected final void onHandleIntent(Intent intent) {
    Dispatch.dispatchIntent(getApplicationContext(), initializer, tracker, intent, this);
  }
}
