package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.registry.AppConfigurationHolder;

public class PurchaseClickListener extends ClickListenerBase<Activity> {
	protected PurchaseClickListener(Activity activityRef) {
		super(activityRef);
	}

	@Override
	protected void handleClick(View v) {
		// Runs the configured on-pause task without dismissing any dialog, unlike
		// ProceedClickListener.
		AppConfigurationHolder.getAppConfiguration().getOnPauseTask().run();
	}
}
