package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * CANCEL in the safe-browser dialog: leaves the blocked browser for the launcher.
 */
class CancelBlockClickListener extends ClickListenerBase<BlockedAppActivity> {

  CancelBlockClickListener(final BlockedAppActivity activity, final BlockedAppActivity context) {
    super(context);
  }

  @Override
  protected void handleClick(final View view) {
    activity.goHome();
    activity.finish();
  }
}
