/*
 * Shows the web page named by the "webLink" intent extra in a WebView. The WebView is inflated
 * from layout ids supplied by the registry, with a loading icon over it. Subclasses provide
 * prepareContent, which runs on every resume, while the page is built and loaded only on the first
 * resume.
 */
package com.sydetec.droid.common.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sydetec.eventcodes.EventCode;
import com.sydetec.droid.common.component.CommonActivity;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.util.AndroidUtils;

public abstract class BaseActivity extends CommonActivity {

    protected abstract void prepareContent();

    /**
     * Records whether the page was built, so later resumes do not reload it or report the view
     * event again.
     */
    private boolean mContentShown;

    /**
     * Declared final so subclasses cannot override it; all setup happens in onResume.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NewApi")
    @Override
    protected final void onResume() {
        super.onResume();
        prepareContent();
        if (mContentShown) {
            return;
        }
        mContentShown = true;

        // The view event is reported once for each activity instance, together with the first page
        // load.
        EventCode.VIEW_NOTIF_WEBPAGE.handler.report();
        final LayoutIds res = InfoWindowAdapterHolder.getInfoWindowAdapter();
        FrameLayout layout = (FrameLayout)AndroidUtils.inflateView(this, res.getWebPageLayout());
        WebView mWebView = (WebView)layout.findViewById(res.getWebViewId());
        ImageView progressIcon = (ImageView)layout.findViewById(res.getLoadingIconId());

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultFontSize(10);
        webSettings.setBuiltInZoomControls(true);
        // setDisplayZoomControls exists from API 11. It hides the on-screen zoom buttons while
        // pinch zoom stays enabled.
        if(AndroidUtils.isSdkAtLeast(11)){
            webSettings.setDisplayZoomControls(false);
        }

        // Keep navigation inside this WebView and show the loading icon
        // while a page loads.
        mWebView.setWebViewClient(new LoadingWebViewClient(this, progressIcon, res));
        mWebView.setWebChromeClient(new ProgressWebChromeClient(this, progressIcon));
        mWebView.loadUrl(this.getIntent().getStringExtra("webLink"));
        // The content view is set only after the WebView is configured and its load has started.
        setContentView(layout);
    }

}
