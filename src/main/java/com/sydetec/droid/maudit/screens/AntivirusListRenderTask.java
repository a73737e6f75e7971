/*
 * A toolbar screen that configures the ListView it is handed and picks its toolbar by how many
 * items the list holds. The base screen calls createView, which casts the activity to MainActivity
 * and hands off to configureListView. A list with items gets a toolbar with a help icon and a
 * SuspectAppsHelpAction; an empty list gets the base toolbar.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.ListView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.R;

class AntivirusListRenderTask extends ToolbarScreen {

    AntivirusListRenderTask(final ScreenSlot<MainActivity> initScreen,
                                   final String title,
                                   final Provider<TimedTracker> policyInitializer) {
        super(initScreen, title, true, policyInitializer);
    }

    protected View configureListView(final MainActivity activity,
                                            final Object list,
                                            final Boolean withSplitter) {
        // The list argument must be a ListView; any other object throws ClassCastException here.
        final ListView listView = ((ListView) list);
        // A zero cache color hint is transparent, so rows don't paint an opaque cache color while
        // the list scrolls.
        listView.setCacheColorHint(0);
        // getCount is the adapter's item count, so an empty list, or one with no adapter, falls to
        // the base toolbar.
        if( listView.getCount()>0) {
            showToolbar(activity, R.drawable.question_64,
                    new SuspectAppsHelpAction(activity));
        } else {
            showBaseToolbar(activity);
        }
        return listView;
    }

    @Override
    protected android.view.View createView(final android.app.Activity activity,
                                                  final java.lang.Object list,
                                                  final java.lang.Boolean withSplitter) {
        // The cast means this screen only works when the host activity is a MainActivity.
        return configureListView(((MainActivity) activity),list,withSplitter);
    }
}
