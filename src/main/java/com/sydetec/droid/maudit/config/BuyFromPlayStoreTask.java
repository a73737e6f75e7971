/*
 * Background work for the buy action: it initialises the app with the application context and
 * false, then lets the CLICK_BUYFROMPLAYSTORE tracker run a BuyCallback that opens the Play Store.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.admin.AuditApp;

class BuyFromPlayStoreTask extends BackgroundTask {
	final MauditAppConfig owner;
	BuyFromPlayStoreTask(MauditAppConfig someOwner){
		this.owner = someOwner;
	}
	@Override
	protected void doWork() {
		AuditApp.initApp(owner.activity.getApplicationContext(),false);
		BuyCallback cc = new BuyCallback(this);
		AnalyticsEvent.CLICK_BUYFROMPLAYSTORE.tracker.track(cc,null);
	}
}
