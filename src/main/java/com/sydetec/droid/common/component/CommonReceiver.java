/*
 * Broadcast receiver base that routes each onReceive through Dispatch.dispatchReceive, so the
 * subclass's handleReceive gets the initializer call, timing and error reporting.
 */
package com.sydetec.droid.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;

public abstract class CommonReceiver extends BroadcastReceiver implements IntentReceiver {
   
   private final TimedTracker tracker;
   
   private final Initializer initializer;
  
   public CommonReceiver(TimedTracker tracker, Initializer initializer){
      this.tracker = tracker;
      this.initializer = initializer;
   }
   
   /**
    * The provider is read once at construction, and the resulting tracker is reused for every
    * broadcast.
    */
   public CommonReceiver(Provider<TimedTracker> tracker, Initializer initializer){
      this.tracker = tracker.get();
      this.initializer = initializer;
   }
   
   /**
    * Final so subclasses put their work in handleReceive; any exception it throws is reported, not
    * rethrown.
    */
   @Override
   public final void onReceive(Context context, Intent intent) {
      Dispatch.dispatchReceive(context, initializer, tracker, intent, this);
   }
}
