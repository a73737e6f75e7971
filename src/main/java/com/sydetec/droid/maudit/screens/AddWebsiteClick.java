/*
 * Opens the add-rule dialog for one website list when the toolbar add button is pressed. It hands
 * the dialog a RenderBrowsingRulesTask built from the same screen, list type and refresh flag.
 * BrowsingPolicyScreen.showWebsiteList passes its own fromBackButton value as that flag.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.rules.AddRuleDialog;
import com.sydetec.droid.maudit.rules.WebsiteListType;

class AddWebsiteClick
  extends ClickListenerBase<MainActivity>
{
  private final BrowsingPolicyScreen screen;
  private final WebsiteListType listType;
  private final Boolean refresh;
  
  AddWebsiteClick(
    final MainActivity activity,
    final BrowsingPolicyScreen screen,
    final WebsiteListType listType,
    final Boolean refresh
  ) {
    super(activity, AnalyticsEvent.CLICK_ADDWEBSITE);
    this.screen=screen;
    this.listType=listType;
    this.refresh=refresh;    
  }

  @Override
  protected void handleClick(View v) {
    // The task is built fresh on each click, so each dialog gets its own task for this screen and
    // list type.
    AddRuleDialog.showAddRuleDialog(activity, new RenderBrowsingRulesTask(activity, screen, listType, refresh), listType);
  }
}
