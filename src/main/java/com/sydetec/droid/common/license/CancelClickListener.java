package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

class CancelClickListener extends ClickListenerBase<Activity> {
	private final boolean showOnClick;
	
	CancelClickListener(Activity activity, boolean showOnClick) {
		super(activity);
		this.showOnClick = showOnClick;
	}
	
	@Override
	protected void handleClick(View v) {
		// Same rule as CancelListener, for the CANCEL button: purchase options open only when
		// showOnClick is set.
		if(showOnClick){
			new PurchaseDialog(this.activity).showPurchaseOptions();
		}
	}
}
