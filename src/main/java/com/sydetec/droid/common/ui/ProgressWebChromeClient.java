/*
 * Hides the loading icon and stops its animation once a page reports full progress.
 */
package com.sydetec.droid.common.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

class ProgressWebChromeClient extends WebChromeClient {

    final BaseActivity page;
    final ImageView progressView;

    ProgressWebChromeClient(final BaseActivity page, final ImageView progressView){
        this.page = page;
        this.progressView = progressView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Progress values below 100 are ignored. The icon is shown again by LoadingWebViewClient
        // when the next page starts.
        if (progress>=100) {
            this.progressView.clearAnimation();
            this.progressView.setVisibility(View.GONE);
        }
    }

}
