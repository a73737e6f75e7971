package com.sydetec.droid.common.config;

import com.sydetec.droid.util.PreferenceStore;

/**
 * Limits of the licence that the server may set; -1 (the default) means no limit.
 */
public enum LicenseLimits {
    DAYS_AFTER_EXPIRY;

    public long getValue() {
        return PreferenceStore.getInstance().getLong2("LicenseLimits", name(), -1L);
    }

    public void setValue(long value) {
        PreferenceStore.getInstance().putLong("LicenseLimits", name(), value);
    }
}
