/*
 * OK handler of the enable prompt. It turns safe browsing on, writes the allow/block policy when a
 * screen lock password exists and otherwise shows a warning, then reopens the safe browsing
 * screen.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.util.UiUtils;

class SafeBrowsingEnableClick
  extends ClickListenerBase<MainActivity>
{
  private final BrowsingPolicyScreen screen;
  
  SafeBrowsingEnableClick(final MainActivity activity, final BrowsingPolicyScreen screen){
    super(activity, AnalyticsEvent.CLICK_SAFEBROWSINGENABLED);
    this.screen=screen;
  }
  
  @Override
  protected void handleClick(View v) {
    AppSettings settings = AuditApp.getSettings();
    // The flag and registry are set to enabled in both cases below. Only the policy write depends
    // on the password.
    settings.setSafeBrowsingEnabled(true);
    ReportSettingsRegistry.getInstance().setEnabled(true);
    // With no screen lock password nothing is written and only the warning dialog is shown.
    // openPolicy still runs afterwards.
    if(AuditApp.getSettings().hasScreenLockPassword())
      settings.writeAllowBlockPolicy();
    else
      UiUtils.showMessageDialog(activity, "Warning", "Safe Browsing policy will only be applied if Parental Control is on as well");
    screen.openPolicy(activity, false);        
  }
}
