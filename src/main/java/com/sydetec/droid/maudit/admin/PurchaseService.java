package com.sydetec.droid.maudit.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sydetec.droid.common.license.GoogleBillingHelper;
import com.sydetec.util.StringUtils;

/**
 * In-app billing for this app over Google Play: a purchase whose licence was not fetched yet is
 * pending and is completed on the next resume.
 */
public class PurchaseService extends GoogleBillingHelper {

    public PurchaseService() {
    }

    public boolean hasPendingPurchase(Context context) {
        return isLicenseFetchPending(context) && StringUtils.isNotEmpty(getPendingPurchase(context));
    }

    public String getPendingPurchase(Context context) {
        return getPurchaseToken(context);
    }

    /** Fetches the licence of the purchase made with the given token. */
    public void completePurchase(Activity activity, String purchaseToken) {
        AuditApp.getSettings().setLicenseFetchPending(true);
        bindForLicenseFetch(activity, purchaseToken);
    }

    /** Clears the purchase state once the licence has been fetched (or when none is pending). */
    public void refresh(Context context, boolean licenseFetchPending) {
        setLicenseFetchPending(context, licenseFetchPending);
        setPurchaseInProgress(context, false);
        if (!licenseFetchPending) {
            setPurchaseToken(context, "");
        }
        AuditApp.getSettings().setLicenseFetchPending(licenseFetchPending);
    }

    @Override
    public void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public String localize(String input) {
        return input;
    }
}
