/*
 * Shows the looping loading icon when a page starts and keeps every link navigation inside the
 * same WebView.
 */
package com.sydetec.droid.common.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.sydetec.droid.common.registry.LayoutIds;

/** A simple WebViewClient that loads URLs into its main frame. */
class LoadingWebViewClient extends WebViewClient {

    final BaseActivity page;
    final ImageView loadingView;
    final LayoutIds resources;

    LoadingWebViewClient(BaseActivity page, final ImageView loadingView, LayoutIds resources){
       this.page = page;
       this.loadingView = loadingView;
       this.resources = resources;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.loadingView.setVisibility(View.VISIBLE);
        // The animation may be absent, in which case the icon is shown without motion.
        Animation loopAnimation = resources.getLoadingAnimation();
        if(loopAnimation!=null){
             this.loadingView.startAnimation(loopAnimation);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that the load was handled here, because the URL was
        // already loaded into this view.
        view.loadUrl(url);
        return true;
    }
}
