package com.sydetec.droid.maudit.app;

import android.content.Context;
import android.content.Intent;

import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.TestModeFlags;
import com.sydetec.droid.maudit.entry.AppMonitoringService;
import com.sydetec.droid.maudit.entry.ThreatMonitoringService;
import com.sydetec.droid.maudit.sync.EventBus;

/**
 * Starts background services and schedules the sync. Threat monitoring follows its setting; app
 * monitoring starts only when the test license flag is set.
 */
class StartServicesTask extends BackgroundTask {

  private final Context        context;
  private final MainActivity activity;

  StartServicesTask(final MainActivity activity, final Context context) {
    this.activity = activity;
    this.context = context;
  }

  @Override
  protected void doWork() {
    if (AuditApp.getSettings().isThreatMonitoringEnabled()) {
      activity.startService(new Intent(context, ThreatMonitoringService.class));
    }
    EventBus.getInstance().scheduleSync();
    if (TestModeFlags.useTestLicense) {
      activity.startService(new Intent(context, AppMonitoringService.class));
    }
  }
}
