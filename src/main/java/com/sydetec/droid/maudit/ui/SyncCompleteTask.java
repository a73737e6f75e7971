package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Runs after a sync finishes and starts the app's startup flow on a first-time install.
 */
class SyncCompleteTask extends ActivityTask {
    SyncCompleteTask(final MainActivity mainActivity){
        super(mainActivity);
    }

    /**
     * Always returns null; the result only exists to fit runTask.
     */
    protected Void onSyncComplete(Void result) {
        // First time install.
        if( AuditApp.getSettings().isFirstTimeInstall() ){
            ((MainActivity) activity).startupRunnable(false).run();
        }
        return null;
    }

    @Override
    protected Object runTask(Object o) {
        // The argument must be null or a Void, otherwise the cast throws.
        return onSyncComplete((Void) o);
    }
}
