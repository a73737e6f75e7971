package com.sydetec.droid.maudit.device;

/**
 * The one parental control store of the app.
 */
public class ReportSettingsRegistry {
    private static ReportSettings instance;

    public static synchronized ReportSettings getInstance() {
        if (instance == null) {
            instance = new ParentalControlStore();
        }
        return instance;
    }
}
