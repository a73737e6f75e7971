package com.sydetec.droid.common.license;

import android.app.Activity;
import android.view.View;

import com.sydetec.eventcodes.ErrorCode;

/**
 * Reopens the product key dialog, passing keepOpen as its openPurchaseOnCancel. A failure to show
 * it is recorded and logged, not thrown.
 */
final class RetryClickListener implements View.OnClickListener {
    final Activity activity;
    final Runnable onRetry;
    final boolean keepOpen;
    RetryClickListener(Activity activity, Runnable onRetry, boolean keepOpen){
        this.activity = activity;
        this.onRetry = onRetry;
        this.keepOpen = keepOpen; 
    }

    public void onClick(View v) {
        try {
        	 LicenseHelper.showProductKeyDialog(this.activity,this.onRetry, this.keepOpen);
        } catch (Exception ex) {
        	ErrorCode.ERROR_DISPLAY_ALERT.info.record();
        	LicenseHelper.getLogger().error(ex);
        }
    }
}
