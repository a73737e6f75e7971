package com.sydetec.droid.common.sync;

import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;
import com.sydetec.util.StatTimer;
import com.sydetec.droid.util.NetworkState;
import com.sydetec.droid.util.PreferenceStore;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * Periodic job whose last run time is stored in preferences under getName(). Tasks that share a
 * name share one schedule.
 */
abstract public class BackgroundTask<X> {
	private final TimedTracker tracker;
	private final long maxAgeMillis;
	/**
	 * 900000 ms is 15 minutes.
	 */
	protected final long defaultInterval = 900000L;
	private volatile boolean running = false;
	protected String tag; 

	protected BackgroundTask(Provider<TimedTracker> tracker){
		this.tracker = tracker.get();
		this.maxAgeMillis = defaultInterval;
	}
	
	protected BackgroundTask(Provider<TimedTracker> tracker, long maxAgeMillis){
		this.tracker = tracker.get();
		this.maxAgeMillis = maxAgeMillis;
	}

    private long lastRunTime() {
		// Returns -1 when the task has never run, so the age exceeds any interval and the first
		// call runs.
		return PreferenceStore.getInstance().getLong2("BackgroundManager", getName(), -1L);
	}

    private boolean isDue(long lastRunTime) {
    	return !isStale(lastRunTime);
    }

	private void saveLastRun(long now){
		PreferenceStore.getInstance().putLong("BackgroundManager", getName(), now);
	}
	
	public BackgroundTask<X> withTag(String tag){
		this.tag = tag;
		return this;
	}
	
	protected abstract X execute(ProcessingChecker checker, NetworkState networkState) throws PackageManager.NameNotFoundException, RemoteException,
		IOException, NoSuchAlgorithmException, ParseException, ParserConfigurationException, SAXException;
	
	public final X run(NetworkState networkState){
		// Not forced: it runs only when the last run is stale and no run is in progress.
		return runIfDue(new ProcessingChecker(false), networkState);
	}
	
	protected boolean isStale(long lastRunTime) {
		long age = System.currentTimeMillis() - lastRunTime;
		// The test is strict: an age exactly equal to maxAgeMillis is not yet stale.
		return age>maxAgeMillis;
	}

	public final X runIfDue(ProcessingChecker checker, NetworkState networkState){
		X result = null;
		
		// runs when forced or when the last run is older than maxAgeMillis
		if(isEnabled() && !running && (checker.force || !isDue(lastRunTime()))){
			running = true;
			tracker.start();
			StatTimer timer = new StatTimer();
			try {
				// Any Throwable is reported and logged, and null is returned.
				result = execute(checker, networkState);
			} catch(Throwable e){
				tracker.report(e);
				ErrorLogger.printIfPresent(e);
			} finally{
				tracker.finish(timer.tick());
				running = false;
				// Saved in finally, so a failed run also waits a full interval before the next
				// try.
				saveLastRun(System.currentTimeMillis());
			}			
		}
		
		return result;
	}

	protected abstract String getName();

	protected boolean isEnabled() {
		return true;
	}
	
	public Logger getLogger(){
		return Logger.getLogger("BackgroundManager");
	}
}
