/*
 * Keeps the Google Play billing service reference and the purchase state, and starts the bind that
 * drives a purchase or a license fetch. All flags, the purchase token, the bought product id and
 * the start time are stored in the shared PreferenceStore under the "GoogleBilling" group, so they
 * survive restarts and are shared by every instance. BillingServiceConnection2 reads the
 * in-progress, start-time and fetch-pending values to decide whether to buy. PurchaseResultTask
 * writes the token, the product id and the pending flags after a successful purchase.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.sydetec.droid.common.registry.LinkHandler;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.PreferenceStore;

public abstract class GoogleBillingHelper implements LinkHandler {
	/**
	 * Set by the connections when the service connects and cleared on disconnect, so it is null
	 * outside a live binding.
	 */
	IInAppBillingService service; 
	
    /**
     * The OK button runs onSuccess through RunnableClick, so onSuccess must not be null when the
     * user can press OK.
     */
    static void showAlreadyPurchased(
    	final Activity activity, 
    	final int requestCode,	
    	final Runnable onSuccess
    ){
        new AlertDialogBuilder(activity)
            .setIcon(requestCode)
            .setTitle("Already Purchsed")
            .setMessage("You have already purchased a license. You shall receive a license key from our servers soon. Ask for license key now ?")
            .setPositiveButton("OK", new RunnableClick(activity, onSuccess))
            .setNeutralButton("CANCEL", null)
            .show();
    }
    
    public Bundle getBuyIntentBundle(
    	final String packageName, 
    	final String productId
    ) throws RemoteException {
        // Billing API version 3 with the "inapp" type, and the developer payload is always the
        // fixed string "1 year license". PurchaseResultTask later reads it back as
        // developerPayload.
        return getService().getBuyIntent(
            3, 
            packageName,
            productId,
            "inapp", 
            "1 year license"
        );    	
    }
    
    public final void startPurchase(
    	final Activity activity,
    	final int requestCode,
    	final Runnable onSuccess
    ){
    	// A plain purchase passes no product id, and VoucherFetchTask calls bindAndPurchase
    	// directly with the voucher's product id.
    	bindAndPurchase(activity, null, requestCode, onSuccess);
    }
    
    public final void bindForLicenseFetch(
    	final Activity activity, 
    	final String dataInProgress
    ){
		// The bind is asynchronous, and the connection receives dataInProgress, which
		// PurchaseResultTask sets to the stored purchase token.
		final ServiceConnection serviceConn1 = new BillingServiceConnection(this, activity, dataInProgress);
		activity.bindService(
			createBindIntent(), 
			serviceConn1, 
			Context.BIND_AUTO_CREATE
		);
    }
    
    public void bindAndPurchase(final Activity activity, final String dataInProgress, final int requestCode, final Runnable onSuccess){
        // dataInProgress becomes the connection's payload, which is the product id requested in
        // the buy intent.
        final ServiceConnection serviceConn = new BillingServiceConnection2(this, activity, requestCode, onSuccess, dataInProgress);
    	activity.bindService(
    		createBindIntent(), 
    		serviceConn, 
    		Context.BIND_AUTO_CREATE
    	);
    }
    
    /**
     * Stores the time in milliseconds that isPurchaseRecent compares with the current clock.
     */
    public final void setPurchaseStartedTime(Context cc, long time) {
    	PreferenceStore.getInstance().putLong(
    		"GoogleBilling", 
    		"purchaseStartedTime", 
    		time
    	);
 	}

    public final void setPurchaseToken(
    	final Context context, 
    	final String token
    ) {
    	PreferenceStore.getInstance().putString(
    		"GoogleBilling", 
    		"purchaseToken", 
    		token
    	);
    }

    public final void setPurchaseInProgress(
    	final Context context, 
    	boolean value
    ) {
    	PreferenceStore.getInstance().putBoolean(
    		"GoogleBilling",
    		"isPurchaseInProgress", 
    		value
    	);
    }
    
    public void setService(IInAppBillingService iInAppBillingService){
    	service = iInAppBillingService;
    }

    /**
     * Defaults to false when nothing was stored, so a fresh install is never treated as
     * mid-purchase.
     */
    public final boolean isPurchaseInProgress(
    	final Context context
    ) {
    	return PreferenceStore.getInstance().getBoolean2("GoogleBilling",
    		"isPurchaseInProgress", 
    		false
    	);
     }
     
     /**
      * Explicitly targets the Play Store package so the bind cannot resolve to another app's
      * service.
      */
     public final Intent createBindIntent(){
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");  
        return serviceIntent;
     }

     public final void setProductBoughtId(
		 final Context context, 
		 final String value
	 ){
    	 PreferenceStore.getInstance().putString(
    		"GoogleBilling",
    		"productBoughtId", 
    		value
    	 );
     }

     public final void setLicenseFetchPending(
    	 final Context context,
    	 final boolean value
	 ){
    	 PreferenceStore.getInstance().putBoolean(
    		"GoogleBilling", 
    		"licenseFetchPending", 
    		value
    	 );
     }

 	// a purchase counts as recent for 20 minutes after it was started
 	public final boolean isPurchaseRecent(
 		final Context context
 	){
 		// With no stored start time the default is -1, so the difference is huge and the purchase
 		// is not recent. Started 10 minutes ago, 600000 < 1200000 gives true; started 25 minutes
 		// ago, 1500000 gives false.
 		return System.currentTimeMillis() - getPurchaseStartedTime(context) < 1200000L;
 	}

     public final void setConsumePending(
    	 final Context context, 
    	 final boolean value
	 ) {
     	PreferenceStore.getInstance().putBoolean(
    		"GoogleBilling", 
    		"consumePending", 
    		value
    	 );
     }
     /**
      * Set to true by PurchaseResultTask after a successful purchase, and it makes the next
      * purchase attempt offer a license fetch instead.
      */
     public final boolean isLicenseFetchPending(Context context) {
     	return PreferenceStore.getInstance().getBoolean2(
    		"GoogleBilling",
    		"licenseFetchPending", 
    		false
    	 );
     }

     /**
      * Returns -1 if no purchase was ever started.
      */
     public final long getPurchaseStartedTime(Context context) {
     	return PreferenceStore.getInstance().getLong2(
    		"GoogleBilling", 
    		"purchaseStartedTime", 
    		-1L
    	 );
     }

     public final boolean isConsumePending(Context context) {
     	return PreferenceStore.getInstance().getBoolean2(
    		"GoogleBilling", 
    		"consumePending", 
    		false
    	 );
     }

     /**
      * Returns an empty string, never null, when no token has been stored.
      */
     public final String getPurchaseToken(Context context) {
     	return PreferenceStore.getInstance().getString2(
    		"GoogleBilling", 
    		"purchaseToken", 
    		""
    	 );
     }

     public final String getProductBoughtId(Context context) {
     	return PreferenceStore.getInstance().getString2(
    		"GoogleBilling",
    		"productBoughtId", 
    		""
    	 );
     }

	/**
	 * Returns null until a connection has called setService with a live service.
	 */
	public IInAppBillingService getService() {
		return service;
	}	
}
