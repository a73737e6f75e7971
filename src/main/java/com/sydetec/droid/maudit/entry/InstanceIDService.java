/*
 * Empty subclass whose whole behaviour is inherited from InstanceIdRefreshService.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.InstanceIdRefreshService;

public class InstanceIDService extends InstanceIdRefreshService {

}
