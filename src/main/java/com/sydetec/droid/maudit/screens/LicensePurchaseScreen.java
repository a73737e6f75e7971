package com.sydetec.droid.maudit.screens;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.ResourceIds;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

class LicensePurchaseScreen extends ToolbarScreen {
	LicensePurchaseScreen(ScreenSlot<MainActivity> slot,String title,Provider<TimedTracker> monitor){super(slot,title,false,monitor);}
	@SuppressLint("SetJavaScriptEnabled")
	@Override protected View buildView(MainActivity activity,Void l,Boolean goback) {
		showBaseToolbar(activity);
		LinearLayout base = (LinearLayout)AndroidUtils.inflateView(activity,R.layout.liceneseview);
		LatoTextView titleTV = (LatoTextView)base.findViewById(R.id.licenseviewtitle);
		LinearLayout infoBaseLineLayout = (LinearLayout)base.findViewById(R.id.licenseViewDetails);
		WebView wv = (WebView)base.findViewById(R.id.licenseviewbase);
		wv.getSettings().setJavaScriptEnabled( true );
		ImageView licenseProgress = (ImageView)base.findViewById(ResourceIds.uninstallIconId);
		wv.setWebViewClient(new LicenseWebViewClient(this,licenseProgress,activity,titleTV,infoBaseLineLayout));
		wv.setWebChromeClient(new LicenseWebChromeClient(this,licenseProgress));
		titleTV.setText(AppUtils.getBuyNowUrl());
		wv.loadUrl(AppUtils.getBuyNowUrl());
		return base;
	}
}
