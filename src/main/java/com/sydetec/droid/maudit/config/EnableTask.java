/*
 * Background work that runs the activity's startup runnable with true; MauditAppConfig returns it
 * as the resume task.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.onboarding.BackgroundTask;

class EnableTask extends BackgroundTask{
	final MauditAppConfig owner;
	EnableTask(MauditAppConfig someParent){
		this.owner = someParent;
	}
	@Override
	protected void doWork() {
		owner.activity.startupRunnable(true).run();
	}
}
