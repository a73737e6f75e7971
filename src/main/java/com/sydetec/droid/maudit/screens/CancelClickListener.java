/*
 * Closes the registration activity with a slide-out animation. Uses the same register-back
 * analytics event as the back listener, so both taps are logged alike. One plain override does the
 * work.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;

class CancelClickListener extends ClickListenerBase<MainActivity> {
  public CancelClickListener(MainActivity activity) {
    super(activity,AnalyticsEvent.CLICK_REGISTERBACK);
  }

  /**
   * The transition call must come straight after finish() to apply to this close; an enter
   * animation of 0 means the screen beneath appears with no animation while this one slides right.
   */
  @Override
  protected void handleClick(View view) {
    activity.finish();
    activity.overridePendingTransition(0, R.anim.activity_slide_right);
  }
}
