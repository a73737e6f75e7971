package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * CANCEL in the safe-browser download dialog: the browser stays blocked and the user is sent to the launcher.
 */
class CancelDownloadClickListener extends ClickListenerBase<BlockedAppActivity> {

  private final String packageName;

  CancelDownloadClickListener(final BlockedAppActivity activity, final BlockedAppActivity context, final String packageName) {
    super(context);
    this.packageName = packageName;
  }

  @Override
  protected void handleClick(final View view) {
    activity.goHome();
    activity.finish();
  }
}
