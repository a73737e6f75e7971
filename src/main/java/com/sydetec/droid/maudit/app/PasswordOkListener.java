package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * OK after a wrong password: asks for the password again for the same package.
 */
class PasswordOkListener extends ClickListenerBase<BlockedAppActivity> {

  private final String packageName;

  PasswordOkListener(final BlockedAppActivity activity, final BlockedAppActivity context, final String packageName) {
    super(context);
    this.packageName = packageName;
  }

  @Override
  protected void handleClick(final View view) {
    activity.showBlockedAppDialog(packageName);
  }
}
