package com.sydetec.droid.common.license;

import android.app.Activity;
import android.app.AlertDialog;

import com.sydetec.util.Mapper;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.registry.AppConfiguration;
import com.sydetec.droid.common.registry.AppConfigurationHolder;
import com.sydetec.droid.util.AndroidUtils;

import java.io.IOException;

/**
 * Checks a license key in runInBackground, then passes the result to onLicenseResult.
 */
@SuppressWarnings("rawtypes")
public class LicenseActivator<A extends Activity> extends ScreenAsyncTask {
	protected final boolean checkOnline;
	private final String licenseKey;
	private final Runnable onSuccess;
	private final Mapper<LicenseResult,Void> onFailure;
	private final AlertDialog dialog;
	private final AppConfiguration licenseManager;
	
	public LicenseActivator(A screen, AlertDialog dialog, String licenseKey, Runnable onSuccess, Mapper<LicenseResult,Void> onFailure, boolean checkOnline) {
		super(screen, null, null);
		this.dialog = dialog;
		this.licenseKey = licenseKey;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
		this.licenseManager = AppConfigurationHolder.getAppConfiguration();
		this.checkOnline = checkOnline;
	}

	@Override
	protected Object runInBackground(Object[] params) throws IOException {
		return fetchLicense(params);
	}
	
	protected void dismissDialog(){
		AndroidUtils.dismissDialog(dialog);
	}

	protected void onLicenseResult(LicenseResult licenseResult) {
		// The dialog is dismissed on both outcomes. A null callback is skipped.
		AndroidUtils.dismissDialog(dialog);
		if (licenseResult.success) {
			licenseManager.setPreferredLocale("License activated");
			if (onSuccess != null) {
				onSuccess.run();
			}
		} else {
			if (onFailure != null) {
				onFailure.apply(licenseResult);
			}
		}
	}
	
	@Override 
	protected void onResult(Object result) {
		// fetchLicense, or any override of runInBackground, must return a LicenseResult. A null
		// result throws in onLicenseResult.
		onLicenseResult((LicenseResult) result);
    }

	protected LicenseResult fetchLicense(Object... params) throws IOException {
		return licenseManager.createAdView(licenseKey, checkOnline);
	}

	/**
	 * Unlike onLicenseResult, this requires onFailure to be non-null.
	 */
	protected Void handleFailure(LicenseResult result) {
		return onFailure.apply(result);
	}
}
