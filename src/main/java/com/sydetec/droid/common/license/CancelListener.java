package com.sydetec.droid.common.license;

import android.app.Activity;
import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	private final Activity activity;
	private final boolean showOnCancel;
	
	CancelListener(Activity activity, boolean showOnCancel) {
		this.activity = activity;
		this.showOnCancel = showOnCancel;
	}
	
	@Override
	 public void onCancel(DialogInterface dialog) {
		 // Opens purchase options only when showOnCancel is set. Otherwise cancelling just closes
		 // the dialog.
		 if(showOnCancel){
			 new PurchaseDialog(activity).showPurchaseOptions();
		 }
	}
}
