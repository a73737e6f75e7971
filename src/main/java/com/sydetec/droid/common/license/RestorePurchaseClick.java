/*
 * A click handler that runs the onResumeTask supplied by the app configuration. That task must not
 * be null, as it is run without a check.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.registry.AppConfigurationHolder;

public class RestorePurchaseClick extends ClickListenerBase<Activity> {
	protected RestorePurchaseClick(final Activity activity){
		super(activity);
	}
	
	@Override
	protected void handleClick(View v) {
		final Runnable onResumeTask = AppConfigurationHolder.getAppConfiguration().getOnResumeTask();
		onResumeTask.run();
	}
}
