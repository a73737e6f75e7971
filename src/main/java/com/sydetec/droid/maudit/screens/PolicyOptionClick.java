/*
 * Handles taps on the four browsing policy tiles, each bound to a fixed one-based option, and
 * opens a list, the policy dialog or the safe browsing confirmation.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class PolicyOptionClick
  extends ClickListenerBase<MainActivity>
{
  private final boolean enabled, locked;
  private final BrowsingPolicyScreen screen;

  private final int option;    
  PolicyOptionClick(
    final MainActivity activity,
    final BrowsingPolicyScreen screen,
    final boolean enabled,
    final int option,
    final boolean locked
  ) {
    super(activity, AnalyticsEvent.CLICK_BROWSEPOLICY_ACTIONITEM);
    this.enabled=enabled;
    this.locked=locked;
    this.option = option;
    this.screen = screen;
  }
  
  @Override
  protected void handleClick(View v) {
    // Options 1 to 4 match the tiles in BrowsingPolicyScreen.createView. Any other value does
    // nothing.
    switch(option) {
      // A locked, enterprise, tile ignores the toggle. enabled is the real setting, which
      // confirmSafeBrowsing uses to pick the disable or enable prompt.
      case 1 : if(!locked) screen.confirmSafeBrowsing(activity, enabled); break;
      // Calls ScreenRegistry directly, which has the same effect as the screen's openAllowList and
      // openBlockList.
      case 2 : ScreenRegistry.allowList.open(activity); break;
      case 3 : ScreenRegistry.blockList.open(activity); break;
      case 4 : new BrowsingPolicyDialog(activity, screen).run(); break;          
    }
  }
}
