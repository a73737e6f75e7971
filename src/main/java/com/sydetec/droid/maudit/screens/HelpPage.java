package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Provider;

/**
 * Help text: where the portal is and whom to write to.
 */
class HelpPage extends ToolbarScreen {
    HelpPage(ScreenSlot<MainActivity> parent, String title, Provider<TimedTracker> analytics) {
        super(parent, title, false, analytics);
    }

    protected View createView(MainActivity activity, Void data, Boolean extra) {
        showBaseToolbar(activity);
        View view = AndroidUtils.inflateView(activity, R.layout.general_help_layout);
        ((TextView) view.findViewById(R.id.helpText)).setText("Visit " + AppLabels.WebUrl.getUrl(activity)
            + " to view your data and to lock, locate or wipe a lost device.\n\nFor support write to "
            + AppUtils.getSupportEmail());
        return view;
    }

    @Override
    protected View createView(Activity activity, Object data, Boolean extra) {
        return createView((MainActivity) activity, (Void) data, extra);
    }
}
