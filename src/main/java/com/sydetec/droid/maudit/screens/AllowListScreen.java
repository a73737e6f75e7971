/*
 * Screen that shows the allow list by passing WebsiteListType.ALLOW_LIST to the shared
 * BrowsingPolicyScreen.showWebsiteList.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.rules.WebsiteListType;

class AllowListScreen
  extends BrowsingPolicyScreen
{
  AllowListScreen(
    final ScreenSlot<MainActivity> screenSlot,
    final String title,
    final Provider<TimedTracker> loader
  ) {
    super(screenSlot, title, loader);
  }
  @Override
  public View createView(final MainActivity activity, Void param, Boolean fromBackButton) {
    // showWebsiteList calls activity.setContentView itself, so there is no view to hand back and
    // null is returned.
    showWebsiteList(activity, WebsiteListType.ALLOW_LIST, fromBackButton);
    return null;
  }
  @Override
  public View createActivityView(
    Activity context,
    Object param,
    Boolean fromBackButton
  ) {
    // The context must be a MainActivity and param null or a Void, or the casts throw
    // ClassCastException.
    return createView((MainActivity)context, (Void)param, fromBackButton);
  }
}
