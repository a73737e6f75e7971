/*
 * Adds no members; everything comes from ThreatMonitorService.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.ThreatMonitorService;

public class ThreatMonitoringService extends ThreatMonitorService {
}
