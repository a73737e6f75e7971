/*
 * Handles CANCEL on the license expiry alert by giving the expiry manager a new reset time.
 */
package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.droid.common.config.LicenseLimits;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.admin.ExpiryManager;

class ExtendGraceClickListener extends ClickListenerBase<MainActivity> {

  private final MainActivity activity;

  ExtendGraceClickListener(final MainActivity activity, final MainActivity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected void handleClick(final View view) {
    // With the limit at -1, the reset time is now plus 604800000 ms, which is 7 × 24 × 3600 ×
    // 1000, one week. Otherwise it is the limit's value plus that same week.
    final long maximumAllowedGracePeriod = LicenseLimits.DAYS_AFTER_EXPIRY.getValue();
    // one week from now
    long todaysDayInMillis = System.currentTimeMillis() + 604800000L;
    long resetTime = todaysDayInMillis;
    if (maximumAllowedGracePeriod != -1) {
      resetTime = maximumAllowedGracePeriod + 604800000L;
    }
    ExpiryManager.getInstance().setResetAfterTime(resetTime);
  }
}
