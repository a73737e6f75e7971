package com.sydetec.droid.maudit.sos;

import com.sydetec.droid.alert.ActionEventLogger;
import com.sydetec.droid.alert.ShakeDetector;
import com.sydetec.droid.alert.ShakeSettings;
import com.sydetec.droid.maudit.admin.AuditApp;

/**
 * Shake detector singleton; the settings are created once with the instance and kept in the shared
 * field.
 */
public class AlertServiceManager extends ShakeDetector {

    /**
     * Returns the detector instance. The cast assumes this class was the first
     * to create it.
     */
    public static AlertServiceManager getInstance() {
        if (instance == null) {
            instance = new AlertServiceManager();
            settings = instance.getSettings();
        }
        return (AlertServiceManager) instance;
    }

    @Override
    public ShakeSettings getSettings(){
        // Returns a new config each call; the cached copy is set only in getInstance.
        return new AlertServiceConfig(this);
    }

    @Override
    protected ActionEventLogger createEventLogger() {
        return new ActionEventLogger(AuditApp.createLicenseChecker());
    }

    /** Starts the shake detection. */
    public void start() {
        startShakeDetection();
    }

    /** Stops the shake detection. */
    public void stop() {
        stopShakeDetection();
    }
}
