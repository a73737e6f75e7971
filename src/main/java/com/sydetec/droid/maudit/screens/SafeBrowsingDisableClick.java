package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.core.data.events.ClickEvent;
import com.sydetec.droid.common.screens.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;

/**
 * OK handler that turns safe browsing off in app settings and the report registry, then writes the
 * policy file.
 */
class SafeBrowsingDisableClick
  extends ClickListenerBase<MainActivity>
{
  private final BrowsingPolicyScreen screen;
  SafeBrowsingDisableClick(final MainActivity activity, final BrowsingPolicyScreen screen){
    super(activity, ClickEvent.CLICK_SAFEBROWSINGDISABLED);
    this.screen=screen;
  }
  @Override
  protected void performClick(View v) {
    AppSettings settings = AuditApp.getSettings();
    settings.setSafeBrowsingEnabled(false);
    ReportSettingsRegistry.getInstance().setEnabled(false);
    settings.writePolicyFile();
    // Passing false, not null, makes the reopened screen animate.
    screen.openPolicy(activity, false);
  }
}
