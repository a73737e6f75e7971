/*
 * Builds the terms and conditions screen from ids in ViewMetricsHolder: the layout, a label text,
 * and two buttons that accept or decline the EULA. Accepting records acceptance and opens the
 * register screen; declining closes the activity with the toolbar host's exit animation.
 */
package com.sydetec.droid.common.onboarding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydetec.droid.common.registry.ViewMetrics;
import com.sydetec.droid.common.registry.ViewMetricsHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Provider;

class TermsScreen<X extends android.support.v7.app.AppCompatActivity> extends ToolbarScreen {
    private ViewMetrics termsLayout;

    TermsScreen(ScreenSlot screen, String title, Provider progressTracker) {
        super(screen, title, progressTracker);
    }

    protected View buildTermsView(X activity, Void aVoid, Boolean reverse) {
        termsLayout  = ViewMetricsHolder.getViewMetrics();

        // The getters are used as resource ids: getPaddingTop names the layout, and the others
        // name views inside it.
        View termsView = AndroidUtils.inflateView(activity, termsLayout.getPaddingTop());
        ((TextView)termsView.findViewById(termsLayout.getPaddingBottom())).setText(termsLayout.getLabel());
        ((Button)termsView.findViewById(termsLayout.getMaxZoom())).setOnClickListener(new EulaOkListener<X>(activity));
        ((Button)termsView.findViewById(termsLayout.getDefaultZoom())).setOnClickListener(new EulaCancelListener<X>(activity, toolbarProvider));
        return termsView;
    }

    @Override
    protected View createView(Activity activity, Object input,  Boolean reverse) {
        // input must be null, because of the cast to Void.
        return buildTermsView((X) activity, (Void) input, reverse);
    }
}
