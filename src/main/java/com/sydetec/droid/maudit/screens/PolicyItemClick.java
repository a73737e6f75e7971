/*
 * Handles taps on the four browsing policy list rows, chosen by row position, and calls back into
 * BrowsingPolicyScreen or opens the policy dialog.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;
import android.widget.AdapterView;

import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

public class PolicyItemClick
  extends ItemClickListenerBase<MainActivity>
{
  private final boolean enabled;
  private final boolean locked;
  private final BrowsingPolicyScreen screen;
  
  protected PolicyItemClick(
    final MainActivity activity,
    final BrowsingPolicyScreen screen,
    final boolean enabled,
    final boolean locked
  ) {
    super(activity, AnalyticsEvent.CLICK_BROWSEPOLICY_ACTIONITEM);
    this.enabled=enabled;
    this.locked=locked;
    this.screen=screen;
  }

  @Override
  protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions 0 to 3 follow the OptionItem order in BrowsingPolicyScreen.createView. Other
    // positions do nothing.
    switch (position) {
      // When locked, which createView sets for enterprise apps, tapping the safe browsing row does
      // nothing.
      case 0 : if(!locked) screen.confirmSafeBrowsing(activity, enabled); break;
      case 1 : screen.openAllowList(activity); break;
      case 2 : screen.openBlockList(activity); break;  
      // A new dialog task is built for each tap and run at once.
      case 3 : new BrowsingPolicyDialog(activity, screen).run(); break;
    }
  }
}
