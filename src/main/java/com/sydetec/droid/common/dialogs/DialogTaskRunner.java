/*
 * Runs the blocking task off the UI thread. When the context is an Activity, it then posts
 * onComplete to the UI thread, and it dismisses the dialog last.
 */
package com.sydetec.droid.common.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.sydetec.droid.util.AndroidUtils;

final class DialogTaskRunner implements Runnable{
	final Runnable task;
	final Runnable onComplete;
	final Context context;
	final AlertDialog dialog;

	DialogTaskRunner(Runnable task,Runnable onComplete,Context context,AlertDialog dialog){
		this.task = task;
		this.onComplete = onComplete;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void run(){
		// If task throws, the failure is logged and onComplete and the dismiss below still run.
		try{
			task.run();
		}catch(RuntimeException e){
			Log.e("DialogTaskRunner","Background task failed",e);
		}
		// With a non-Activity context, onComplete is skipped.
		if(onComplete!=null && context instanceof Activity){
			((Activity)context).runOnUiThread(onComplete);
		}
		AndroidUtils.dismissDialog(dialog);
	}
}
