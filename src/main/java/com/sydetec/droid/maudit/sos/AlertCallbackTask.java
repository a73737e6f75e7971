/*
 * Saves an edited Contact record through the report API, runs the caller's callback, and stops the
 * monitor service when the app is not fully active. compute casts its input to Contact and
 * delegates to saveAndNotify.
 */
package com.sydetec.droid.maudit.sos;

import android.content.Intent;

import com.sydetec.orm.model.Contact;
import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AppContext;

class AlertCallbackTask extends ActivityFunction<MainActivity,Object,Object>{
    final TrackingAlertManager manager;
    final Runnable callback;

    AlertCallbackTask(TrackingAlertManager mgr,MainActivity act,Runnable callback){
        super(act);
        this.manager = mgr;
        this.callback = callback;
    }

    protected Void saveAndNotify(Contact rec){
        ReportApiHolder.getInstance().updateRecord(rec);
        callback.run();
        // When the app is fully active the service keeps running; otherwise it is stopped after
        // every save.
        if(!AuditApp.getSettings().isFullyActive()){
            Intent intent = new Intent(AppContext.getInstance(), AuditApp.getMonitor().getServiceClass());
            AppContext.getInstance().stopService(intent);
        }
        return null;
    }

    @Override
    protected Object compute(Object rec) {
        return saveAndNotify((Contact)rec);
    }

}
