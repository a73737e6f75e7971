/*
 * Empty subclass whose whole behaviour is inherited from SmsReceiver.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.SmsReceiver;

public class SmsManageReceiver extends SmsReceiver {
}
