/*
 * Runs a compute step that may throw and gives callers its result, or null instead of an
 * exception. With a tracker provider each run is timed and a failure is also reported to the
 * tracker; without one a failure is only logged. hasFailed and getError expose the last caught
 * failure.
 */
package com.sydetec.droid.common.onboarding;

import android.os.RemoteException;

import java.io.IOException;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;
import com.sydetec.util.StatTimer;

public abstract class AsyncComputation<Result> {
  private Provider<TimedTracker> callback;
  private boolean done=false;
  private Throwable error=null;
  
  AsyncComputation(Provider<TimedTracker> callback){ 
    this.callback=callback;
  }
  
  public abstract Result compute() throws RemoteException, IOException;
  
  public final Result execute(){
    if(callback!=null){
        final TimedTracker tracker = callback.get();
        final StatTimer timer = tracker.start();
        try { return compute(); }
        catch(Throwable t){
            tracker.report(t);
            ErrorLogger.printIfPresent(t);
            // In both branches done and error are set only on failure and never cleared, so
            // hasFailed stays true after a later successful run, and a null return alone cannot
            // tell a failure from a computed null.
            done=true;
            error=t;
            return null;
        }finally{
            // only runs that took at least 100 are reported
            if(timer.getTotal()>=100)
                tracker.finish(timer.tick());
        } 
    }else{
        try {
            return compute();
        } catch (Throwable t){
            ErrorLogger.printIfPresent(t);
            done=true;
            error=t;
            return null;
        }
    }
  }
  
  public final boolean hasFailed() { return done; }
  public Throwable getError() { return error; }
}
