package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;

import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.util.AndroidUtils;

/**
 * Dismisses the dialog captured at construction. A later reassignment by the caller is not seen.
 */
class DismissDialogTask extends ActivityTask<Activity> {
	private final AlertDialog dialog;
	
	DismissDialogTask(Activity activity, AlertDialog dialog){
		super(activity);
		this.dialog = dialog;
	}

	@Override
	protected void execute() {
		AndroidUtils.dismissDialog(dialog);
	}
}
