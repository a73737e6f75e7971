package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.DayLogView;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.util.Provider;

import java.util.Calendar;

/**
 * Data usage for one day: mobile, Wi-Fi and roaming lists, loaded in the background for today
 * and then moved day by day with the header arrows.
 */
class DateRangeScreen extends ToolbarScreen {
    DateRangeScreen(ScreenSlot<MainActivity> parent, String title, Provider<TimedTracker> analytics) {
        super(parent, title, false, analytics);
    }

    protected View createView(MainActivity activity, Void data, Boolean extra) {
        showBaseToolbar(activity);
        // The usage tasks find their lists on the activity, so this view must be the content
        // before they finish.
        View view = AndroidUtils.inflateView(activity, R.layout.phone_and_datausage_layout);
        AlertDialog loadingDialog = showProgressDialog(activity, "Loading..");
        DayLogView.Recent.showDay(activity, loadingDialog, Calendar.getInstance());
        return view;
    }

    @Override
    protected View createView(Activity activity, Object data, Boolean extra) {
        return createView((MainActivity) activity, (Void) data, extra);
    }
}
