package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;

import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AndroidUtils;

public class PurchaseDialog {
	private final Activity activity;
    private AlertDialog dialog;

    public PurchaseDialog(Activity activity) {
		this.activity = activity;
	}

	public void  showPurchaseOptions(){
        // When offline, only a notice is shown. Otherwise the purchase dialog opens; this class
        // never assigns the dialog field, so null is passed.
        if(AndroidUtils.isNetworkUnavailable(activity)) {
            new AlertDialogBuilder(activity)
                    .setMessage("You are offline. Please connect to the internet to make a purcahse")
                    .setPositiveButton("OK", null)
                    .show();
        } else {
            new PurchaseDialogShower(activity, dialog).showPurchaseDialog(false);
        }
	}
}
