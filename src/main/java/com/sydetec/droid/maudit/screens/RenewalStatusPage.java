package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Provider;

/**
 * Full-screen renewal nudge opened from the notification of day N. The action bar is hidden
 * here; it is shown again when this screen is left, by back (the back handler) or by BUY NOW.
 */
class RenewalStatusPage extends ToolbarScreen {
    RenewalStatusPage(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        // Kept input: the day number passed with show is this screen's data.
        super(slot, title, true, analytics);
    }

    protected View createView(MainActivity activity, Integer day, Boolean extra) {
        activity.getSupportActionBar().hide();
        View view = AndroidUtils.inflateView(activity, R.layout.ecomm_view);
        ((TextView) view.findViewById(R.id.ecommDay)).setText("Day " + (day == null ? 0 : day));
        ((TextView) view.findViewById(R.id.ecommText)).setText("Your protection has "
            + AuditApp.getSettings().getDaysLeftInLicense() + " days left. Renew now to stay protected.");
        View.OnClickListener buyNow = ScreenRegistry.buyNow.createClickListener(activity, null, false);
        view.findViewById(R.id.ecommBuy).setOnClickListener(v -> { activity.getSupportActionBar().show(); buyNow.onClick(v); });
        return view;
    }

    @Override
    protected View createView(Activity activity, Object data, Boolean extra) {
        return createView((MainActivity) activity, (Integer) data, extra);
    }
}
