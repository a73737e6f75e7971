package com.sydetec.droid.common.sync;

import android.content.Context;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.NetworkState;

import java.io.File;

/**
 * Uploads dirs in the given order and stops at the first hold-off. Every subclass uses the same
 * "UploadDirSync" schedule key.
 */
abstract public class UploadDirTask extends BackgroundTask<Object> {
	private File[] dirs;
	
	public UploadDirTask(Provider<TimedTracker> tracker, File... dirs){
		super(tracker);
		this.dirs = dirs;
	}
	
	@Override
	protected Object execute(ProcessingChecker checker, NetworkState networkState){
		Context context = AppContext.getContext();
		for(File dir : dirs){
			if(checker.shouldHoldOff(context)){
				break;
			}
			// The result is ignored, so after a directory stops early the loop still moves on to
			// the next one.
			FileUploader.uploadDirectory(dir, getUploadTag(), checker);
		}
		return null;
	}
	
	abstract public String getUploadTag();

	@Override
	protected String getName() {
		return "UploadDirSync";
	}	
}
