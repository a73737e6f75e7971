/*
 * Click listener for the app manager tile: the base class is given the CLICK_APPMANAGERTILE
 * analytics event, and a click opens ScreenRegistry's app manager screen on the owning activity.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class AppManagerClick extends ClickListenerBase<MainActivity> {
  protected AppManagerClick(MainActivity activity) {
    super(activity, AnalyticsEvent.CLICK_APPMANAGERTILE);
  }
  @Override
  protected void handleClick(View view) {
    ScreenRegistry.appManager.show(activity);
  }
}
