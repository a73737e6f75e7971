/*
 * Checks billing support, guards against a duplicate purchase and then starts the Google Play
 * purchase flow once the billing service connects. Connection state and purchase flags go through
 * the shared GoogleBillingHelper, which stores the flags in PreferenceStore. The buy intent is
 * launched with request code 1001, so the hosting activity receives the outcome in its result
 * callback. The connection is unbound after every attempt, whether it succeeded, was refused or
 * threw.
 */
package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.util.ErrorLogger;

class BillingServiceConnection2 implements ServiceConnection {
	final GoogleBillingHelper billing;
	final Activity activity;
	final int requestCode;
	final Runnable onSuccess;
	final String payload;
	
	BillingServiceConnection2(
		final GoogleBillingHelper billing, 
		final Activity activity,
		final int requestCode,
		final Runnable onSuccess,
		final String payload
	){
		this.billing = billing;
		this.activity = activity;
		this.requestCode = requestCode;
		this.onSuccess = onSuccess;
		this.payload = payload;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The helper must hold the service before the calls below, because getService() simply
		// returns this stored reference.
		billing.setService(IInAppBillingService.Stub.asInterface(service));  
        try {
            // Uses billing API version 3 with the "inapp" type, and a non-zero response means
            // unsupported. In that case only the dialog is shown and no purchase flags are
            // touched.
            if (billing.getService().isBillingSupported(
        		3, 
        		activity.getPackageName(), 
        		"inapp"
            ) != 0){
                new AlertDialogBuilder(activity)
                    .setIcon(requestCode)
                    .setTitle("Error")
                    .setMessage("This purchase is not supported on your Google Play version. Please update Google Play or buy a license from our website.")
                    .setPositiveButton("OK", null)
                    .show();
            } else if (billing.isPurchaseInProgress(activity) && billing.isPurchaseRecent(activity)){
                // Reached only when the in-progress flag is set and the start time is under 20
                // minutes old, so a flag left behind by an abandoned flow stops blocking after
                // that window.
                Toast.makeText(activity, "A Purchase is in progress. Please wait", Toast.LENGTH_LONG).show();
                // The finally block still runs on this return, so the service is unbound here too.
                return;
            } else if (billing.isLicenseFetchPending(activity)){
                // A license fetch is still pending from an earlier purchase, so the user is
                // offered the fetch instead of a second purchase.
                GoogleBillingHelper.showAlreadyPurchased(activity, requestCode, onSuccess);
            } else {
                // The flag and the start time are written before the buy intent is requested, so a
                // failure below must clear the flag, as the catch block does.
                billing.setPurchaseInProgress(activity, true);
                billing.setPurchaseStartedTime(activity, System.currentTimeMillis());
                // payload is passed as the product id to buy, and startPurchase supplies null
                // here.
                final Bundle buyIntentBundle = billing.getBuyIntentBundle(
                	activity.getPackageName(), 
                	payload
                );
                final PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable(
                	"BUY_INTENT"
                );                              
                // Request code 1001 identifies this flow in the activity's result handler, and the
                // empty Intent and zero flags add nothing to the sender.
                activity.startIntentSenderForResult(
                	pendingIntent.getIntentSender(), 
                	1001, 
                	new Intent(),
                	0, 
                	0, 
                	0
                );
            }
        } catch (Throwable t){
        	ErrorLogger.printIfPresent(t);
        	Toast.makeText(activity, "Couldn't start the purchase. Please try again later", Toast.LENGTH_SHORT).show();
        	// Any failure, including a null bundle or pending intent, clears the in-progress flag
        	// so a later attempt is not blocked by the 20-minute guard.
        	billing.setPurchaseInProgress(activity, false);
        } finally {
        	// Unbinding in finally keeps exactly one bind per attempt, and the next purchase binds
        	// a new connection.
        	activity.unbindService(this);
        }
	}
	
	@Override
	public void onServiceDisconnected(final ComponentName name){
		// Clears the reference so that getService() returns null after the system drops the
		// connection.
		billing.setService(null);        
	}
}
