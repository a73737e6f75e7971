/*
 * Shows the terms and conditions screen. renderView inflates its layout, sets the header icon,
 * wires back and accept clicks, and places a WebView that shows the asset
 * insurance/html/policy_details.html after its two placeholders are filled in. Accept leads to the
 * registration screen, and back goes to the activity's back handling.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.FileUtils;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;

class TermsAndConditionsView extends ToolbarScreen {
    TermsAndConditionsView(
            ScreenSlot<MainActivity> previousSlot,
            String title,
            Provider<TimedTracker> toScreenKeyCallback) {
        super(previousSlot, title, false, toScreenKeyCallback);
    }

    protected View renderView(MainActivity activity, Void data, Boolean firstTimeShow) {
        showBaseToolbar(activity);
        LinearLayout termsAndConditionsLayout = (LinearLayout) AndroidUtils.inflateView(activity, R.layout.terms_and_conditions);

        ((ImageView) termsAndConditionsLayout.findViewById(R.id.insr_cimage)).setImageResource(R.drawable.security_24dp);

        termsAndConditionsLayout.findViewById(R.id.term_backBtnW).setOnClickListener(new TermsBackClickListener(this, activity));
        termsAndConditionsLayout.findViewById(R.id.term_acceptBtnW).setOnClickListener(new TermsAcceptClickListener(this, activity));

        LinearLayout webview = (LinearLayout)termsAndConditionsLayout.findViewById(R.id.term_insurance_web);
        // This clears any children the inflated container already has, so the new WebView is its
        // only child.
        webview.removeAllViews();
        WebView webviewContent = (WebView) AndroidUtils.inflateView(activity, R.layout.insurance_web_view);
        webviewContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webview.addView(webviewContent);

        // content starts empty, so if opening or reading the asset fails, the WebView loads an
        // empty page.
        StringBuffer content = new StringBuffer();
        try {
            content = new StringBuffer();
            content.append(FileUtils.readStringFrom(
                    activity.getAssets().open("insurance/html/policy_details.html"),
                    true));
            // $replaceForInsurer is removed first, and $screenName is searched only after that
            // removal, so its index matches the shortened text. If either placeholder is missing,
            // indexOf returns -1 and replace throws; the catch logs it and the page shows the text
            // as it stood at that point.
            int x = content.indexOf("$replaceForInsurer");
            content.replace(x, x + "$replaceForInsurer".length(), "");
            int y = content.indexOf("$screenName");
            content.replace(y, y + "$screenName".length(), "Terms And Conditions");

        } catch (Throwable x) {
            ErrorLogger.log(x);
        }

        // The asset base URL lets relative links in the HTML, such as images or stylesheets, load
        // from the app's assets folder.
        webviewContent.loadDataWithBaseURL("file:///android_asset/" , content.toString(), "text/html", "UTF-8", null);

        return termsAndConditionsLayout;
    }

    @Override
    protected View createView(Activity activity, Object arg, Boolean firstTimeShow) {
        return renderView((MainActivity)activity, (Void)arg, firstTimeShow);
    }
}
