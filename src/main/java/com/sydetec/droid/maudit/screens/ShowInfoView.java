/*
 * Builds a SoftInputPage whose view step creates a DashboardViewBuilder for the activity, sets its
 * Bluetooth flag from firstTimeShow, and returns null as the page's view.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.DashboardViewBuilder;

/**
 * Page whose view build only draws the dashboard with the firstTimeShow flag.
 */
public class ShowInfoView extends SoftInputPage {
    ShowInfoView(ScreenSlot<MainActivity> previousSlot,
                 String title,
                 Provider<TimedTracker> toScreenKeyCallback) {
        super(previousSlot, title, toScreenKeyCallback);
    }

    @Override
    protected View buildSoftInputView(MainActivity activity, Void data, Boolean firstTimeShow) {
        DashboardViewBuilder dashboard = new DashboardViewBuilder(activity);
        // The dashboard is drawn with this page's first-showing flag.
        dashboard.setBluetoothEnabled(firstTimeShow);

        return null;
    }

    @Override
    protected View createView(
            Activity activity,
            Object data,
            Boolean firstTimeShow) {
        // The casts require a MainActivity, and data must be null because any non-null object
        // fails the Void cast.
        return buildSoftInputView((MainActivity) activity, (Void) data, firstTimeShow);
    }
}
