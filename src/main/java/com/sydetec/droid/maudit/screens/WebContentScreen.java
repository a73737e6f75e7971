package com.sydetec.droid.maudit.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.LabelProvider;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Provider;

/**
 * Web page screen; links open in the same view, and back goes back through its pages before it
 * leaves the screen.
 */
abstract class WebContentScreen extends ToolbarScreen implements LabelProvider {
    WebContentScreen(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        super(slot, title, false, analytics);
    }

    public abstract String getUrl();

    @Override
    public String getLabel() {
        return getScreenTitle();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected View createView(MainActivity activity, Void data, Boolean extra) {
        showBaseToolbar(activity);
        View view = AndroidUtils.inflateView(activity, R.layout.redd_content_app);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        return view;
    }

    @Override
    protected View createView(Activity activity, Object data, Boolean extra) {
        return createView((MainActivity) activity, (Void) data, extra);
    }
}
