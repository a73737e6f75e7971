package com.sydetec.droid.maudit.reports;

/**
 * The one ReportApi of the app.
 */
public class ReportApiHolder {
    private static ReportApiImpl instance;

    public static synchronized ReportApiImpl getInstance() {
        if (instance == null) {
            instance = new ReportApiImpl();
        }
        return instance;
    }
}
