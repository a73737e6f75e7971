// Stand-in for Google Play services' GooglePlayServicesUtil: the services here are the stand-ins
// beside this file, so they are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return d.a(errorCode, activity, requestCode);
	}
}
