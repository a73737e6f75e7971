/*
 * Service subclass whose b override has LicensePurchaser register the app when needed.
 */
package com.sydetec.droid.maudit.app;

import com.sydetec.droid.maudit.admin.LicensePurchaser;

public class InstanceIdRefreshService extends com.google.android.gms.iid.b {

    @Override
    public void b() {
        LicensePurchaser purchaser = new LicensePurchaser();
        purchaser.registerIfNeeded(this);
    }
}
