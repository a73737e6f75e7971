/*
 * OK handler of the disable prompt. It turns safe browsing off, writes the policy file and reopens
 * the safe browsing screen.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;

class SafeBrowsingDisableClick
  extends ClickListenerBase<MainActivity>
{
  private final BrowsingPolicyScreen screen;
  SafeBrowsingDisableClick(final MainActivity activity, final BrowsingPolicyScreen screen){
    super(activity, AnalyticsEvent.CLICK_SAFEBROWSINGDISABLED);
    this.screen=screen;
  }
  @Override
  protected void handleClick(View v) {
    AppSettings settings = AuditApp.getSettings();
    // The app settings flag and the report registry are both cleared before writePolicyFile, so
    // the written file reflects the disabled state. Reopening comes last, with fromBackButton
    // false.
    settings.setSafeBrowsingEnabled(false);
    ReportSettingsRegistry.getInstance().setEnabled(false);
    settings.writePolicyFile();
    screen.openPolicy(activity, false);
  }
}
