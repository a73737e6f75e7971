package com.sydetec.droid.maudit.app;

import android.content.Context;
import android.content.Intent;

import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.admin.TestModeFlags;
import com.sydetec.droid.maudit.entry.AppMonitoringService;
import com.sydetec.droid.maudit.entry.ThreatMonitoringService;
import com.sydetec.droid.maudit.enterprise.PolicyEnforcerService;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.eventcodes.AnalyticsEvent;

/**
 * Starts the background services again once the phone has booted, as StartServicesTask does when
 * the app is opened, and sets again what a reboot drops: the SOS monitor, the Track Me alarm and
 * the enterprise timed-policy alarms.
 */
public class BootReceiver extends CommonReceiver {

  public BootReceiver() {
    super(AnalyticsEvent.RECV_WAKEUP.info, AuditStarter.createDefault());
  }

  @Override
  public void handleReceive(final Context context, final Intent intent) {
    if (AuditApp.getSettings().isThreatMonitoringEnabled()) {
      context.startService(new Intent(context, ThreatMonitoringService.class));
    }
    EventBus.getInstance().scheduleSync();
    if (TestModeFlags.useTestLicense) {
      context.startService(new Intent(context, AppMonitoringService.class));
    }
    if (AuditApp.getSettings().isFullyActive()) {
      context.startService(new Intent(context, AuditApp.getMonitor().getServiceClass()));
    }
    if (AuditApp.getSettings().isTrackMeEnabled()) {
      AppUtils.scheduleTracking(context);
    }
    if (AuditApp.getSettings().isEnterpriseApp()) {
      context.startService(new Intent("TIMED_POLICY").setClass(context, PolicyEnforcerService.class));
    }
  }
}
