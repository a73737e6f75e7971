package com.sydetec.droid.maudit.sos;

import com.sydetec.droid.alert.ProximitySensorListener;
import com.sydetec.droid.maudit.admin.AuditApp;

/**
 * Watches the proximity sensor while the SOS monitor runs and keeps the proximity setting in step:
 * near sets it (shake samples are then ignored), far clears it.
 */
public class NetworkMonitor extends ProximitySensorListener {
    private static NetworkMonitor instance;

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    public void start() {
        startSensing();
    }

    public void stop() {
        stopSensing();
    }

    @Override
    protected void onNear() {
        AuditApp.getSettings().enableProximity();
    }

    @Override
    protected void onFar() {
        AuditApp.getSettings().disableProximity();
    }
}
