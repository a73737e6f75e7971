package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.registry.AppConfigurationHolder;
import com.sydetec.droid.util.AndroidUtils;

class ProceedClickListener extends ClickListenerBase<Activity> {
    private final AlertDialog dialog;

    ProceedClickListener(Activity activityRef, AlertDialog dialog){
		super(activityRef);
		this.dialog = dialog;
	}

	@Override
	protected void handleClick(View v) {
		// Dismisses first, then runs the configured on-pause task, so that task starts with this
		// dialog closed.
		AndroidUtils.dismissDialog(dialog);
		AppConfigurationHolder.getAppConfiguration().getOnPauseTask().run();
	}
}
