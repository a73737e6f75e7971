package com.sydetec.droid.alert;

import android.content.Context;

/**
 * Settings and trigger callback that ShakeDetector reads on each sensor event.
 */
public interface ShakeSettings {
	boolean isEnabled();
	
	void onTriggered(Context cxt);
	int getTitleResId();
	int getMessageResId();		
	int getSensitivity();
}
