package com.sydetec.droid.maudit.admin;

import android.content.Context;

import com.sydetec.droid.common.component.Initializer;

/**
 * Initializes the registry before a service or receiver runs.
 */
public class AuditStarter implements Initializer {
    private final boolean clearFirst;

    private AuditStarter(boolean clearFirst) {
        this.clearFirst = clearFirst;
    }

    /** Sets the registry up only when it is not set up yet. */
    public static AuditStarter createDefault() {
        return new AuditStarter(false);
    }

    /** Sets the registry up again on every start. */
    public static AuditStarter createStrict() {
        return new AuditStarter(true);
    }

    @Override
    public void init(Context context) {
        AuditApp.initApp(context, clearFirst);
    }
}
