package com.sydetec.droid.common.license;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

@SuppressWarnings("rawtypes")
class BillingServiceConnection implements ServiceConnection {
	final GoogleBillingHelper billing;
	final Activity activity;
	final String productId;
	
	BillingServiceConnection(GoogleBillingHelper billing, Activity activity, String productId){
		this.billing = billing;
		this.activity = activity;
		this.productId = productId;	
	}
	
    @SuppressWarnings("deprecation")
	@Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Stored on the shared helper so ConsumeTask can call it. ConsumeTask unbinds this
        // connection when it is done.
        billing.service = IInAppBillingService.Stub.asInterface(service);
        new ConsumeTask(billing, activity, productId, this).execute((Object[]) null);
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared so that later callers see the service is gone.
        billing.service = null;
    }
}
