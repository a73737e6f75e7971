package com.sydetec.droid.maudit.admin;

import com.sydetec.droid.util.PreferenceStore;

/**
 * Licence expiry with its grace period: an expired licence still counts as in force until the
 * reset-after time the user extended it to (ExtendGraceClickListener) has passed.
 */
public class ExpiryManager {
    private static final ExpiryManager instance = new ExpiryManager();

    public static ExpiryManager getInstance() {
        return instance;
    }

    private PreferenceStore prefs() { return PreferenceStore.getInstance(); }

    public long getResetAfterTime() {
        return prefs().getLong2("ExpiryManager", "resetAfterTime", -1L);
    }

    /** Extends the grace period to the given time (epoch ms). */
    public void setResetAfterTime(long resetAfterTime) {
        prefs().putLong("ExpiryManager", "resetAfterTime", resetAfterTime);
    }

    /** True while the licence has not expired, or has but its grace period lasts. */
    public boolean isNotExpired() {
        if (!AuditApp.getSettings().isLicenseExpired()) {
            return true;
        }
        return getResetAfterTime() > System.currentTimeMillis();
    }

    /**
     * Records whether the licence (grace included) is over and returns true when it is, so the
     * caller stops the paid work.
     */
    public boolean handleExpiry() {
        boolean expired = !isNotExpired();
        AuditApp.getSettings().setLicenseExpired(expired);
        return expired;
    }

    /** Drops the grace extension; called when a new licence is set. */
    public void clearExpiry() {
        setResetAfterTime(-1L);
    }
}
