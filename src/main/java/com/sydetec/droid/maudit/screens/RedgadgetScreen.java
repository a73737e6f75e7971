/*
 * A toolbar screen that builds nothing itself. createView registers the Redgadget gadget with a
 * new DashboardViewBuilder for the activity, passes on whether the instance was restored, and
 * returns null.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.app.Gadget;
import com.sydetec.droid.maudit.ui.DashboardViewBuilder;

class RedgadgetScreen extends ToolbarScreen {

    RedgadgetScreen(ScreenSlot<MainActivity> context,
                    String title,
                    Provider<TimedTracker> listener) {
        super(context,title,false,listener);
    }
    protected View createView(MainActivity activity,
                              Void model,
                              Boolean restoredInstance){

        // A new builder is made on every call, so each view creation registers the gadget again
        // with the current activity.
        Gadget.Redgadget.register(new DashboardViewBuilder(activity), restoredInstance);
        return null;
    }
    @Override
    protected View createViewFromActivity(final Activity anyActivity,
                                          final Object object,
                                          Boolean restoredInstance) {
        return createView((MainActivity)anyActivity, (Void)object, restoredInstance);
    }
}
