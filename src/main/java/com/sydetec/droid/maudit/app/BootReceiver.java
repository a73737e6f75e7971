package com.sydetec.droid.maudit.app;

import android.content.Context;
import android.content.Intent;

import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.admin.TestModeFlags;
import com.sydetec.droid.maudit.entry.AppMonitoringService;
import com.sydetec.droid.maudit.entry.ThreatMonitoringService;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.eventcodes.AnalyticsEvent;

/**
 * Starts the background services again once the phone has booted, as StartServicesTask does when
 * the app is opened.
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
  }
}
