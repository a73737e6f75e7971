/*
 * Runnable base whose doWork may throw several checked exceptions; the final run catches every
 * Throwable and logs it, so a failure never reaches the thread running it. With a tracker provider
 * the failure is also reported, and the run is timed and finished.
 */
package com.sydetec.droid.common.onboarding;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.io.IOException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;
import com.sydetec.util.StatTimer;

public abstract class BackgroundTask implements Runnable {
  
  private final Provider<TimedTracker> callback;

  public BackgroundTask(){
      this.callback=null;
  }

  public BackgroundTask(Provider<TimedTracker> callback){
      this.callback=callback;
  }

  protected abstract void doWork()
      throws PackageManager.NameNotFoundException, RemoteException, IOException, ParseException, ParserConfigurationException, SAXException;

  @Override
  public final void run(){
    if(callback!=null){
        final TimedTracker tracker = callback.get();
        final StatTimer timer = tracker.start();
        try {
            doWork();
        } catch (Throwable t) {
            tracker.report(t);
            ErrorLogger.printIfPresent(t);
        } finally{
            // Sitting in finally with no threshold, finish is called on every run, failed or fast,
            // unlike the 100 cutoff in AsyncComputation.
            tracker.finish(timer.tick());
        }
    } else{
        try{
            doWork();
        } catch (Throwable t){
            ErrorLogger.printIfPresent(t);
        }
    }
  }
}
