/*
 * Click listener for the anti-theft tile: the base class is given the CLICK_ANTITHEFTTILE
 * analytics event, and a click opens ScreenRegistry's anti-theft screen on the owning activity.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class AntiTheftClick extends ClickListenerBase<MainActivity> {
  protected AntiTheftClick(MainActivity activity) {
    super(activity, AnalyticsEvent.CLICK_ANTITHEFTTILE);
  }
  @Override
  protected void handleClick(View view) {
    ScreenRegistry.antiTheft.show(activity);
  }
}
