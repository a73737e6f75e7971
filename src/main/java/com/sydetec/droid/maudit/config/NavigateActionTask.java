/*
 * Background work that posts a new NetworkState event to the EventBus singleton; MauditAppConfig
 * returns it as the start task.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.util.NetworkState;

class NavigateActionTask extends BackgroundTask {
	final MauditAppConfig owner;
	NavigateActionTask(MauditAppConfig someOwner) {
		this.owner = someOwner;
	}

	@Override
	protected void doWork() {
		NetworkState event = new NetworkState();
		EventBus.getInstance().post(event);
	}
}
