/*
 * Empty subclass; everything it does comes from AdminReceiver.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.AdminReceiver;

public class DeviceAdminReceiverImpl extends AdminReceiver {


}
