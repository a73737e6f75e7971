/*
 * Empty subclass whose whole behaviour is inherited from AppMonitorService.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.AppMonitorService;

public class AppMonitoringService extends AppMonitorService {

}
