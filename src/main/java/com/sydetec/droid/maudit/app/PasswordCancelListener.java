package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * CANCEL after a wrong password: leaves the blocked app for the launcher.
 */
class PasswordCancelListener extends ClickListenerBase<BlockedAppActivity> {

  PasswordCancelListener(final BlockedAppActivity activity, final BlockedAppActivity context) {
    super(context);
  }

  @Override
  protected void handleClick(final View view) {
    activity.goHome();
    activity.finish();
  }
}
