/*
 * Opens or closes the main activity's drawer when clicked, using the activity's content frame as
 * the drawer view. The activity and the analytics setup reach ClickListenerBase through one of two
 * constructors.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.eventcodes.AnalyticsEvent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

public class DrawerToggleAction extends ClickListenerBase<MainActivity> {
  protected DrawerToggleAction(MainActivity activity){
    super(activity, AnalyticsEvent.CLICK_TOGGLEMAPDRAWER);
  }

  protected DrawerToggleAction(MainActivity activity, Provider<TimedTracker> analytics){
    super(activity, analytics);
  }

  @Override
  protected void handleClick(View v){
    DrawerLayout drawer = activity.getDrawerLayout();
    FrameLayout contentFrame = activity.getContentFrame();
    // The frame's current state decides the direction, so each click flips it: an open drawer
    // closes and a closed one opens.
    if(drawer.isDrawerOpen(contentFrame)) {
      drawer.closeDrawer(contentFrame);
    } else {
      drawer.openDrawer(contentFrame);
    }
  }
}
