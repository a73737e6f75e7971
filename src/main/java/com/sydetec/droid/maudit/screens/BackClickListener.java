package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.analytics.events.ButtonEvent;
import com.sydetec.droid.common.ui.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Handles the register back button by running the activity's normal back navigation.
 */
class BackClickListener extends ClickListenerBase<MainActivity> {
  BackClickListener(MainActivity mActivity){
    super(mActivity,ButtonEvent.CLICK_REGISTERBACK);
  }

  @Override
  protected void handleClick(View view) {
    activity.onBackPressed();
  }
}
