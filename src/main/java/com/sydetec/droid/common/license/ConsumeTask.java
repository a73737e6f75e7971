package com.sydetec.droid.common.license;

import android.app.Activity;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import com.sydetec.droid.common.onboarding.ScreenAsyncTask;

@SuppressWarnings("rawtypes")
class ConsumeTask extends ScreenAsyncTask<Activity, Object, Object, Object> {
	final GoogleBillingHelper billing;
	final String productId;
	final ServiceConnection connection;

	ConsumeTask(GoogleBillingHelper billing, Activity activity, String productId, ServiceConnection connection) {
		super(activity, null, null);
		this.billing = billing;
		this.productId = productId;
		this.connection = connection;
	}

    @Override 
	protected Object runInBackground(Object... params) throws RemoteException {
		try {
				// A zero result is treated as success. Only then is the pending consume cleared,
				// so a failure leaves it set.
				if(billing.service.b(3, activity.getPackageName(), productId) == 0) {
	            	Log.i("GoogleBillingImpl","consume successful");
	            	billing.setConsumePending(activity, false);
	            } else {
	            	Log.e("GoogleBillingImpl","consume failed");
	            }
		} finally {
			// Unbinds on every outcome, including a RemoteException.
			activity.unbindService(connection);
		}
		return null;
    }
    
    @Override
    protected void onResult(Object result) {
    	
    }
}
