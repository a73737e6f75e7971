package com.sydetec.droid.maudit.app;

import android.content.Intent;
import android.os.IBinder;

import com.sydetec.droid.common.component.CommonService;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.eventcodes.AnalyticsEvent;

/**
 * The app-usage monitor of test-licence builds. It keeps the registry set up while it runs; no
 * work of its own is in the sources.
 */
public class AppMonitorService extends CommonService {

  public AppMonitorService() {
    super("MaAppMonitorService", AnalyticsEvent.INTENT_APPMONITOR.info, AuditStarter.createDefault());
  }

  @Override
  public void handleStart(final Intent intent, final int flags, final int startId) {
  }

  @Override
  public IBinder onBind(final Intent intent) {
    return null;
  }
}
