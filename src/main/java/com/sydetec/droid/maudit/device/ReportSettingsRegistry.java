package com.sydetec.droid.maudit.device;

import com.sydetec.droid.maudit.admin.AuditApp;

import java.io.File;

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

    /** The file that ParentalControlStore keeps the record in. */
    public static File getFile() {
        return new File(AuditApp.getSettings().dataDir, "parentalcontrol.data");
    }

    /** Drops the loaded store so the next getInstance reads the file again. */
    public static synchronized void reload() {
        instance = null;
    }
}
