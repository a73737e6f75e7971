package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * OK in the "blocked by Admin" dialog: leaves the blocked app for the launcher.
 */
class HomeOkListener extends ClickListenerBase<BlockedAppActivity> {

  HomeOkListener(final BlockedAppActivity activity) {
    super(activity);
  }

  @Override
  protected void handleClick(final View view) {
    activity.goHome();
    activity.finish();
  }
}
