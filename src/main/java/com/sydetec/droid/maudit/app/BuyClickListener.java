/*
 * Click handler for the BUY button of MainActivity's license expiry alert; it opens the license
 * manager's purchase screen on the activity.
 */
package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.admin.LicenseManager;

class BuyClickListener extends ClickListenerBase<MainActivity> {

  /**
   * Activity the purchase screen is shown on; it is kept apart from the context handed to the
   * base.
   */
  private final MainActivity activity;

  BuyClickListener(final MainActivity activity, final MainActivity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected void handleClick(final View view) {
    LicenseManager.getInstance().getPurchaseScreen().show(activity, null, false);
  }
}
