package com.sydetec.droid.maudit.screens;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;

import java.net.URL;
import java.util.Calendar;

class LicenseWebViewClient extends WebViewClient {
	final LicensePurchaseScreen layoutRoot;
	final ImageView licenseProgress;
	final MainActivity activity;
	final LatoTextView titleTV;
	final LinearLayout infoBaseLineLayout;
	LicenseWebViewClient(LicensePurchaseScreen layoutRoot,ImageView licenseProgress,MainActivity activity, LatoTextView titleTV, LinearLayout infoBaseLineLayout) {
		this.layoutRoot = layoutRoot;
		this.licenseProgress = licenseProgress;
		this.activity = activity;
		this.titleTV = titleTV;
		this.infoBaseLineLayout = infoBaseLineLayout;
	}
	@Override public void onPageFinished(WebView view, String url) {
		titleTV.setText(url);
		super.onPageFinished(view, url);
	}
	@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
		licenseProgress.setVisibility(View.VISIBLE);
		licenseProgress.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.progress));
		titleTV.setText(url);
		try {
			URL ret = new URL(url);
			String host = ret.getHost();
			// the details bar is hidden while the store's own pages are shown
			if(host.equals("licensing.example")) {
				infoBaseLineLayout.setVisibility(View.GONE);
			} else {
				infoBaseLineLayout.setVisibility(View.VISIBLE);
			}
		} catch(Throwable ig) {
			ErrorLogger.log(ig);
		}
		super.onPageStarted(view, url, favicon);
	}
	@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
		titleTV.setText(url);
		view.loadUrl(url);
		// a successful purchase redirect carries the product key, which is stored with a one year expiry
		if(url.contains("192") || url.contains("licensing.example")) {
			int startIndex = url.indexOf("success=")+"success=".length();  
			boolean success = Boolean.parseBoolean(url.substring(startIndex,url.indexOf("&",startIndex)));
			if(success) {
				startIndex = url.indexOf("productKey=")+"productKey=".length();
				String productKey = url.substring(startIndex,url.indexOf("&",startIndex));
				AppSettings settings = AuditApp.getSettings();
				settings.setLicenseKey(productKey);
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.YEAR,1);
				settings.setExpiryTime(cal.getTimeInMillis());
				activity.startupRunnable(false).run();
				ScreenRegistry.homeRoot.show(activity);
			}
		}
		return true;
	}
}
