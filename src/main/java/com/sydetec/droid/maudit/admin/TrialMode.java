package com.sydetec.droid.maudit.admin;

/**
 * Whether the app runs on a temporary trial: one granted for a set time (tmpTrialTime) that has
 * not ended yet.
 */
public class TrialMode {
    private static final TrialMode instance = new TrialMode();

    public static TrialMode getInstance() {
        return instance;
    }

    public boolean isTemporaryTrial() {
        return AuditApp.getSettings().getTmpTrialTime() > System.currentTimeMillis();
    }
}
