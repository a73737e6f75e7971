package com.sydetec.droid.common.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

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
		// If task throws, onComplete is skipped and the dismiss below never runs.
		task.run();
		// onComplete is posted to the UI thread and not awaited, so it may run after the dismiss.
		if(onComplete!=null && context instanceof Activity){
			((Activity)context).runOnUiThread(onComplete);
		}
		AndroidUtils.dismissDialog(dialog);
	}
}
