/*
 * Shows the toolbar screen where a product key is typed. renderView inflates
 * input_product_key_view and wires two clicks: whitelistIconId goes to the buy-now screen, and
 * whitelistHelpTitleId goes to ProductKeySubmitListener, which reads the key from the same layout
 * and starts activation.
 */
package com.sydetec.droid.maudit.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.ResourceIds;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;

class KeyEntryView extends ToolbarScreen {
    KeyEntryView(
            ScreenSlot<MainActivity> previousSlot,
            String title,
            Provider<TimedTracker> toScreenKeyCallback) {
        super(previousSlot, title, false, toScreenKeyCallback);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected View renderView(MainActivity activity, Void data, Boolean firstTimeShow) {
        showBaseToolbar(activity);
        LinearLayout inputProductKeyLayout = (LinearLayout) AndroidUtils.inflateView(activity, R.layout.input_product_key_view);
        inputProductKeyLayout.findViewById(ResourceIds.whitelistIconId).setOnClickListener(new KeyEntryBackClickListener(this, activity));
        // The listener gets the whole layout so it can look up the key field when clicked rather
        // than holding the field itself.
        inputProductKeyLayout.findViewById(ResourceIds.whitelistHelpTitleId).setOnClickListener(new ProductKeySubmitListener(this, activity, inputProductKeyLayout));

        return inputProductKeyLayout;
    }

    @Override
    protected View createView(Activity activity, Object arg, Boolean firstTimeShow) {
        // This is the base class entry point; the casts require a MainActivity, and arg must be
        // null because any non-null object fails the Void cast.
        return renderView((MainActivity)activity, (Void)arg, firstTimeShow);
    }
}
