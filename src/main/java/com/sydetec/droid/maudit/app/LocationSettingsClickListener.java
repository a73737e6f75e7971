/*
 * Opens the system location source settings on click. The base is given the
 * CLICK_ENABLE_LOCATIONSHARING analytics event.
 */
package com.sydetec.droid.maudit.app;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;

class LocationSettingsClickListener extends ClickListenerBase<MainActivity> {

  LocationSettingsClickListener(final MainActivity context) {
    super(context, AnalyticsEvent.CLICK_ENABLE_LOCATIONSHARING);
  }

  @Override
  protected void handleClick(final View view) {
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    // activity is the field held by ClickListenerBase, set from the constructor's context.
    activity.startActivity(intent);
  }

}
