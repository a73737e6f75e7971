/*
 * Callback for the buy-click analytics tracker; when applied it ignores its input, opens the Play
 * Store for the activity's own package and returns 1.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.util.Callback;
import com.sydetec.droid.util.AndroidUtils;

class BuyCallback implements Callback {
	final BuyFromPlayStoreTask owner;
	BuyCallback(BuyFromPlayStoreTask someBuyStore){
		this.owner = someBuyStore;
	}
	@Override
	public Object apply(Object arg0) {
		return handleBuyResult(arg0);
	}
	public Integer  handleBuyResult(Object input) {
		// Reaches the activity through the owning task and then that task's MauditAppConfig.
		AndroidUtils.openPlayStore(owner.owner.activity, owner.owner.activity.getPackageName());
		return  1;
	}
}
