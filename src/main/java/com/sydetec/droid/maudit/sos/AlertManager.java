/*
 * Lazily created singleton location fetcher: start requests a location and hands it to a new
 * SmsAlertSender, which sends the SOS alert. Each getAlertLogger call builds a fresh
 * license-checked event logger.
 */
package com.sydetec.droid.maudit.sos;

import android.content.Context;

import com.sydetec.droid.alert.ActionEventLogger;
import com.sydetec.droid.alert.LocationFetcher;
import com.sydetec.droid.maudit.admin.AuditApp;

public class AlertManager extends LocationFetcher{
    private static AlertManager instance;

    public static AlertManager getInstance() {
        if(instance==null)
            instance=new AlertManager();
        return instance;
    }

    public void start(Context context) {
        requestLocation(context,new SmsAlertSender());
    }

    @Override
    protected ActionEventLogger getAlertLogger() {
        return new ActionEventLogger(AuditApp.createLicenseChecker());
    }
}
