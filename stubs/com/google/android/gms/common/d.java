// Stand-in for Google Play services' obfuscated error-dialog helper (GooglePlayServicesUtil-like):
// a(int,Activity,int) getErrorDialog, b(int) isUserRecoverableError, the five-argument a(..)
// showErrorDialogFragment.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

public class d {

	public static Dialog a(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
			.setMessage("Google Play services error " + errorCode)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}

	/** Missing (1), outdated (2), disabled (3) or invalid (9) services can be put right by the user. */
	public static boolean b(int errorCode) {
		return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
	}

	public static boolean a(int errorCode, Activity activity, Fragment fragment, int requestCode, DialogInterface.OnCancelListener cancelListener) {
		Dialog dialog = a(errorCode, activity, requestCode);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return true;
	}
}
