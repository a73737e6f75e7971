/*
 * Central entry point that wraps each kind of component callback in a task object and runs it
 * through one shared routine. Each dispatch method builds the matching task from its handler and
 * arguments. runTask then initializes, starts the tracker, runs the task, reports any throwable
 * and finishes the tracker with the elapsed time.
 */
package com.sydetec.droid.common.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Callback;
import com.sydetec.util.StatTimer;

public class Dispatch {

  public static void dispatchStart(Context context, Initializer initializer, TimedTracker tracker, Intent intent, int flags, int startId, StartHandler handler){
    runTask(context, initializer, tracker, new ServiceStartTask(handler, intent, flags, startId));
  }
  
  public static void dispatchReceive(Context context, Initializer initializer, TimedTracker tracker, Intent intent, IntentReceiver handler){
    runTask(context, initializer, tracker, new ReceiverTask(handler, context, intent));
  }
  
  public static void dispatchIntent(Context context, Initializer initializer, TimedTracker tracker, Intent intent, IntentHandler handler){
    runTask(context, initializer, tracker, new IntentCallbackTask(handler, intent));
  }
  
  public static void dispatchWakeful(Context context, Initializer initializer, TimedTracker tracker, Intent intent, WakefulHandler handler){
    runTask(context, initializer, tracker, new WakefulTask(handler, context, intent));
  }
  
  public static void dispatchCommand(Context context, Initializer initializer, TimedTracker tracker, String command, Bundle extras, CommandHandler handler){
    runTask(context, initializer, tracker, new CommandTask(handler, command, extras));
  }
  
  /**
   * Order matters here. init and start run before the try, so a failure in either reaches the
   * caller and finish is never called. Once the task has begun, finish runs whether it succeeds or
   * throws.
   */
  private static void runTask(Context context, Initializer initializer, TimedTracker tracker, Callback<Void,Void> task){
    initializer.init(context);
    tracker.start();
    StatTimer timer = new StatTimer();
    try {
      task.apply(null);
    } catch(Throwable e){
      tracker.report(e);
    } finally {
      tracker.finish(timer.tick());
    }
  }
}
