package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.util.AndroidUtils;

/**
 * UPDATE in the outdated-version alert: opens this app's store page. The activity field is not
 * used.
 */
class UpdateClickListener extends ClickListenerBase<MainActivity> {

  private final MainActivity activity;

  UpdateClickListener(final MainActivity activity, final MainActivity context, final AnalyticsEvent event) {
    super(context, event);
    this.activity = activity;
  }

  @Override
  protected void handleClick(final View view) {
    AndroidUtils.openPlayStore(activity, activity.getPackageName());
  }
}
