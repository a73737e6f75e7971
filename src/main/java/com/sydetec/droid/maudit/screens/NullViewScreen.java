/*
 * A tabbed dialog screen with no content view of its own. createView only asks TabbedDialogScreen
 * to set up its tabs, passing false and the restored-instance flag, and returns null.
 * createViewFromActivity casts the activity and delegates.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class NullViewScreen extends TabbedDialogScreen {

    NullViewScreen(ScreenSlot<MainActivity> slotpos,
                   String title,
                   Provider<TimedTracker> listener) {
        super(slotpos,title,listener);
    }

    @Override
    public View createView(MainActivity activity,
                           Void model,
                           Boolean restoredInstance) {
        setupTabs(activity, false, restoredInstance);
        // A null return means the screen relies entirely on the tabs set up by its base class.
        return null;
    }

    @Override
    public View createViewFromActivity(final Activity anyActivity,
                                       final Object object,
                                       Boolean restoredInstance) {
        return createView((MainActivity)anyActivity, (Void)object, restoredInstance);
    }
 }
