/*
 * Click listener for the anti-virus tile: the base class is given the CLICK_ANTIVIRUSTILE
 * analytics event, and a click opens ScreenRegistry's anti-virus screen on the owning activity.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class AntiVirusClick extends ClickListenerBase<MainActivity> {
  protected AntiVirusClick(MainActivity activity) {
    super(activity, AnalyticsEvent.CLICK_ANTIVIRUSTILE);
  }
  @Override
  protected void handleClick(View view) {
    ScreenRegistry.antiVirus.show(activity);
  }
}
