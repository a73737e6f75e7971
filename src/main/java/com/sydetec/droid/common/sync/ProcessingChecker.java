package com.sydetec.droid.common.sync;

import android.content.Context;

import com.sydetec.util.StatTimer;
import com.sydetec.droid.util.AndroidUtils;

import org.apache.log4j.Logger;

/**
 * Decides whether background work must hold off. force skips the call and screen probes, but a
 * pause still applies.
 */
public class ProcessingChecker {
	private boolean paused;
	public final boolean force;
	
	/**
	 * Static, so the counts from every checker are summed. They are logged on every 100th check.
	 */
	private static ProcessingStats stats = new ProcessingStats();
	
	public ProcessingChecker(boolean force){
		this.force = force;
	}
	
	private static Logger getLogger(){
		return Logger.getLogger("ProcessingChecker");
	}

	public void resume() {
	}

	public boolean shouldHoldOff(Context context) {
		return shouldHoldOff(context, new StatTimer());
	}

	// Returns true while background work should hold off: paused, in a call or screen on.
	public boolean shouldHoldOff(Context context, StatTimer timer) {
		timer.restart();
		long t0 = System.currentTimeMillis();
		
		final boolean resume;
		stats.checks++;
		if(stats.checks % 100 ==0){
			getLogger().info(stats);
		}
		
		// Nothing here clears paused, so once set every later check returns true.
		if(paused) {
			resume = true;
			timer.tick();
		} else if(force) {
			timer.tick();
			resume = false;
		} else {
			boolean inCall = AndroidUtils.isInCall(context);
			long t1 = System.currentTimeMillis();
			stats.recordCall(t1 - t0, inCall);
			if (inCall) {
				resume = true;
				timer.tick();
			} else {
				// The screen is probed only when no call is active, so screen stats cover only
				// those checks.
				boolean screenOn = AndroidUtils.isScreenOn(context);
				long t2 = System.currentTimeMillis();
				stats.recordScreen(t2 - t1, screenOn);
				if (screenOn) {
					resume = true;
					timer.tick();
				} else {
					resume = false;
					timer.tick();
				}
			}
		}
			
		return resume;
	}

	public void pause() {
		this.paused = true;
	}
}
