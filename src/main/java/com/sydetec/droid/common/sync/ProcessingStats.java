package com.sydetec.droid.common.sync;

/**
 * Counters for ProcessingChecker probes. The millis fields sum probe time. A screen probe only
 * follows a call miss, so screenHit + screenMiss never exceeds callsMiss.
 */
class ProcessingStats {
	int checks;
	int callsHit;
	int callsMiss;
	int callMillis;
	
	int screenHit;
	int screenMiss;
	int screenMillis;
	
	void recordCall(long millis, boolean inCall){
    	callMillis+=millis;
    	if(inCall){
    		callsHit++;
    	} else {
    		callsMiss++;
    	}
	}
	
	void recordScreen(long millis, boolean screenOn){
    	screenMillis+=millis;
    	if(screenOn){
    		screenHit++;
    	} else {
    		screenMiss++;
    	}
	}
	
	public String toString(){
		return "" +
			checks + "=" + checks +
			", call:(" + callMillis +
				"," + callsHit +
				"," + callsMiss +
				")" +
			", screen:(" + screenMillis +
				"," + screenHit +
				"," + screenMiss +
				")";
	}
}
