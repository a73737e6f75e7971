/*
 * Adds no members to the app package's MonitoringService it extends.
 */
package com.sydetec.droid.maudit.entry;

public class MonitoringService extends com.sydetec.droid.maudit.app.MonitoringService {
}
