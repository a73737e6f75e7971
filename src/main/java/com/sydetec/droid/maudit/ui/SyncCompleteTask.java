/*
 * Runs the startup routine with false after a sync completes, but only on a first-time install.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;

class SyncCompleteTask extends ActivityFunction {
    SyncCompleteTask(final MainActivity mainActivity){
        super(mainActivity);
    }

    /**
     * Always returns null; the result only exists to fit compute.
     */
    protected Void onSyncComplete(Void result) {
        // First time install.
        if( AuditApp.getSettings().isFirstTimeInstall() ){
            ((MainActivity) activity).startupRunnable(false).run();
        }
        return null;
    }

    @Override
    protected Object compute(Object o) {
        // compute casts its argument to Void, so only null is expected here.
        return onSyncComplete((Void) o);
    }
}
