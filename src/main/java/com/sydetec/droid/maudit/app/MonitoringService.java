/*
 * SOS monitor service built with this app's callbacks and the default starter.
 */
package com.sydetec.droid.maudit.app;

import com.sydetec.droid.alert.SosMonitorService;
import com.sydetec.droid.maudit.admin.AuditStarter;

public class MonitoringService extends SosMonitorService {

  public MonitoringService() {
    super("MaMonitoring Service", new MonitoringServiceCallbacks(), AuditStarter.createDefault());
  }

}
