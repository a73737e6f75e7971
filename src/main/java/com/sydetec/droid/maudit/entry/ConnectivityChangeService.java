/*
 * Empty subclass whose whole behaviour is inherited from NetworkChangeService.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.NetworkChangeService;

public class ConnectivityChangeService extends NetworkChangeService {
}
