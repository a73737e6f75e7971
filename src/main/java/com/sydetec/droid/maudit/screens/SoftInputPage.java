package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.DashboardViewBuilder;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.util.Provider;

/**
 * Home dashboard. The dashboard builder draws the card and sets it as the activity content, so no
 * view is returned here.
 */
public class SoftInputPage extends ToolbarScreen {
    SoftInputPage(ScreenSlot<MainActivity> previousSlot,
                  String title,
                  Provider<TimedTracker> analytics) {
        super(previousSlot, title, false, analytics);
    }

    /**
     * Safety builds draw the SOS dashboard; every other build draws the standard one.
     */
    protected View buildSoftInputView(MainActivity activity, Void data, Boolean firstTimeShow) {
        DashboardViewBuilder dashboard = new DashboardViewBuilder(activity);
        if (AppUtils.isSafetyBuild())
            dashboard.setCallsBlocked(firstTimeShow);
        else
            dashboard.setWifiEnabled(firstTimeShow);
        return null;
    }

    /**
     * Called with no view by the startup and trial paths to redraw the dashboard.
     */
    @Override
    public void onViewReady(Activity activity, Boolean showProgressBarAtStart, View view) {
        if (view == null && ((MainActivity) activity).getScreenState() == this)
            buildSoftInputView((MainActivity) activity, null, showProgressBarAtStart);
        else
            super.onViewReady(activity, showProgressBarAtStart, view);
    }

    @Override
    protected View createView(Activity activity, Object data, Boolean firstTimeShow) {
        return buildSoftInputView((MainActivity) activity, (Void) data, firstTimeShow);
    }
}
