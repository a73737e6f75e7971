/*
 * Handles a tap by calling the activity's back handling, which returns the user to the previous
 * screen. The tap is logged under the register-back event passed to the base class.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class BackClickListener extends ClickListenerBase<MainActivity> {
  BackClickListener(MainActivity mActivity){
    super(mActivity,AnalyticsEvent.CLICK_REGISTERBACK);
  }

  /**
   * The activity is the MainActivity given to the constructor and held by the base class.
   */
  @Override
  protected void handleClick(View view) {
    activity.onBackPressed();
  }
}
