/*
 * Runs the threat list update as a background task, one run at a time, only while enabled and when
 * the profile says an update is due.
 */
package com.sydetec.droid.scan;

import com.sydetec.droid.common.onboarding.BackgroundTask;

public class BackgroundUpdater extends BackgroundTask {

    public static BackgroundUpdater instance;
    private volatile boolean running;
    private volatile boolean enabled;

    private BackgroundUpdater() {
    }

    public static BackgroundUpdater getInstance() {
        if (instance == null) {
            instance = new BackgroundUpdater();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void doWork() {
        // This unlocked check comes first; running and enabled are checked again under the lock,
        // because another thread may have started in between.
        if (running || !enabled || !ProfileSettings.getInstance().isUpdateDue()) {
            return;
        }
        synchronized (this) {
            if (running || !enabled) {
                return;
            }
            running = true;
            try {
                ThreatSignatureUtils.updateThreatList();
            } finally {
                running = false;
            }
        }
    }
}
