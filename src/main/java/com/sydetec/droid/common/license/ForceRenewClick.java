/*
 * A click handler that starts a LicenseActivator for a known product key, with the last
 * constructor flag set to true, where ProductKeyClick passes false. The click is tagged with
 * EventSource.CLICK_FORCERENEWLICENSE through the base listener.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.Mapper;

class ForceRenewClick extends ClickListenerBase<Activity> {
	
	private final AlertDialog progressDialog;
	private final String productKey;
	private final Runnable onRenewed;
	private final Mapper<LicenseResult, Void> callback;
	
	ForceRenewClick(final Activity context, final AlertDialog progressDialog, final String productKey, final Runnable onRenewed, final Mapper<LicenseResult, Void> callback) {
		super(context, EventSource.CLICK_FORCERENEWLICENSE);
		this.progressDialog = progressDialog;
		this.productKey = productKey;
		this.onRenewed = onRenewed;
		this.callback = callback;
	}

	@Override
	protected void handleClick(final View v) {
		// Each click creates and runs a new activator, and it receives the same dialog, key and
		// callbacks each time.
		new LicenseActivator<>(activity, progressDialog, productKey, onRenewed, callback, true).execute((Object[]) null);
	}
}
