/*
 * Empty subclass whose whole behaviour is inherited from BootReceiver.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.BootReceiver;

public class WakeupReceiver extends BootReceiver {

}
