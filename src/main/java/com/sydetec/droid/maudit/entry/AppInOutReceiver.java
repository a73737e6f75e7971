/*
 * Empty subclass; everything it does comes from AppInstallReceiver.
 */
package com.sydetec.droid.maudit.entry;

import com.sydetec.droid.maudit.app.AppInstallReceiver;

public class AppInOutReceiver extends AppInstallReceiver {

}
