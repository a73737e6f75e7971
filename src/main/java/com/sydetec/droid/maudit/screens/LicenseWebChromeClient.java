package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

class LicenseWebChromeClient extends WebChromeClient {
	final LicensePurchaseScreen layoutRoot;
	final ImageView licenseProgress;
	LicenseWebChromeClient(LicensePurchaseScreen layoutRoot, ImageView licenseProgress) {
		this.layoutRoot = layoutRoot;
		this.licenseProgress = licenseProgress;
	}
	@Override public void onProgressChanged(WebView view, int progress) {
		if (progress >= 100) {
			licenseProgress.clearAnimation();
			licenseProgress.setVisibility(View.GONE); 
		}
	}
}
