/*
 * Tabbed call and SMS history screen. createView skips TabbedDialogScreen's loading task and
 * builds the tab host directly, with the call tab flag set and the extra passed through.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class ParentalControlTabScreen extends TabbedDialogScreen {

    ParentalControlTabScreen(ScreenSlot<MainActivity> parent, String title, Provider<TimedTracker> analytics) {
        super(parent, title, analytics);
    }

    @Override
    public View createView(MainActivity act, Void obj, Boolean extra) {
        setupTabs(act, true, extra);
        // Returns null because setupTabs has already set the activity's content view.
        return null;
    }

    @Override
    public View createViewFromActivity(Activity activity, Object data, Boolean extra) {
        return createView((MainActivity) activity, (Void) data, extra);
    }
}
