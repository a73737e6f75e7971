package com.sydetec.droid.maudit.screens;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.rules.WebsiteListType;

/**
 * Redraws a website list after a rule is added or removed.
 */
class RenderBrowsingRulesTask implements Runnable {
  private final MainActivity activity;
  private final BrowsingPolicyScreen screen;
  private final WebsiteListType type;
  private final Boolean fromBackButton;

  RenderBrowsingRulesTask(MainActivity activity, BrowsingPolicyScreen screen, WebsiteListType type, Boolean fromBackButton) {
    this.activity = activity;
    this.screen = screen;
    this.type = type;
    this.fromBackButton = fromBackButton;
  }

  @Override
  public void run() {
    // The lists' change (marked modified) is written to the policy file the safe browser reads.
    if (AuditApp.getSettings().isParentalControlModified()) {
      AuditApp.getSettings().setParentalControlModified(false);
      AuditApp.getSettings().save();
    }
    screen.showWebsiteList(activity, type, fromBackButton);
  }
}
