/*
 * A click handler that runs an optional callback and then opens the product key dialog with no
 * success callback and the flag set to false.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

public class RunAndDismissClick extends ClickListenerBase<Activity> {
	final Runnable onDismiss;
	protected RunAndDismissClick(final Activity activity, final Runnable onDismiss){
		super(activity);
		this.onDismiss = onDismiss;
	}
	
	@Override
	protected void handleClick(View v) {
		if (onDismiss != null){
			// Runs first so any screen it dismisses is gone before the key dialog appears.
			onDismiss.run();
		}
		LicenseHelper.showProductKeyDialog(
			activity, 
			null, 
			false
		);
	}
}
