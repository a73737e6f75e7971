// Stand-in for Google Play services' ConnectionResult (the phone's host service, not served here),
// with the obfuscated members the code calls: a() hasResolution, a(Activity,int)
// startResolutionForResult, c() getErrorCode.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {

	public static final int SUCCESS = 0;

	private final int statusCode;
	private final PendingIntent resolution;

	public ConnectionResult(int statusCode, PendingIntent resolution) {
		this.statusCode = statusCode;
		this.resolution = resolution;
	}

	public boolean a() {
		return statusCode != SUCCESS && resolution != null;
	}

	public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		if(a())
			activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
	}

	public int c() {
		return statusCode;
	}
}
