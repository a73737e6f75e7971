package com.sydetec.droid.maudit.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sydetec.core.analytics.AnalyticsRecord;
import com.sydetec.core.util.Listener;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Screen that shows the page at getUrl in a WebView under the app toolbar; links open in the same
 * view.
 */
abstract class WebContentScreen extends ToolbarScreen {
    WebContentScreen(ScreenSlot<MainActivity> slot, String title, Listener<AnalyticsRecord> listener) {
        super(slot, title, false, listener);
    }

    public abstract String getUrl();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected View createView(Activity activity, Object data, Boolean reverse) {
        showBaseToolbar((MainActivity) activity);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        return webView;
    }
}
