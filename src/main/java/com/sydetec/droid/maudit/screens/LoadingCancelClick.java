package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Cancels the scan menu loading task and returns to the home screen.
 */
class LoadingCancelClick extends ClickListenerBase<MainActivity> {
	final ScanMenuPage owner;
	final AntivirusScreenTask task;
	LoadingCancelClick(ScanMenuPage owner,MainActivity ac,AntivirusScreenTask task) {
		super(ac);
		this.owner = owner;
		this.task = task;
	}
	@Override
	protected void handleClick(View v) {
		// true lets a running background step be interrupted.
		task.cancel(true);
		ScreenRegistry.homeRoot.openWith(activity,null,null);
	}
}
