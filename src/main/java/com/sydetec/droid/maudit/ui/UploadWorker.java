package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.common.concurrent.CancellableTask;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

/**
 * Registers a pending task on the event bus when a network is active and records a missing
 * connection otherwise.
 */
class UploadWorker extends BackgroundTask {
    private boolean done;
    /**
     * Starts true so a worker that never ran doWork reads as connected.
     */
    private boolean connected=true;
    private CancellableTask pendingTask;

    public void complete() {
        done = true;
        // Null when no network was found or doWork has not run yet.
        if(pendingTask!=null){
            pendingTask.cancel();
        }
    }

    @Override
    protected void doWork() {
        if(AndroidUtils.getActiveNetworkInfo(AppContext.getContext()) != null){
            pendingTask = EventBus.getInstance().register();
            pendingTask.start();
        } else {
            connected = false;
        }
    }

    public boolean isConnected() { return connected; }

    public boolean isDone() { return done; }

}
