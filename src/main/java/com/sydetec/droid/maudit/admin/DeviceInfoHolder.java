package com.sydetec.droid.maudit.admin;

import android.content.Context;

import com.sydetec.droid.common.startup.DeviceState;

/**
 * This install as the licence and backup servers know it: its id and key and the registered
 * account.
 */
public class DeviceInfoHolder {
    private static DeviceInfoHolder instance;

    public final Client client = new Client();

    public static synchronized DeviceInfoHolder getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoHolder();
        }
        return instance;
    }

    /** Read from DeviceState on each call, so a new registration shows at once. */
    public static class Client {
        /** The install's id. */
        public String getId() { return DeviceState.getInstance().getInstallId(); }
        /** The push registration id, "" before registration. */
        public String getKey() { return DeviceState.getInstance().getRegistrationId(); }
        public String getAccountName() { return DeviceState.getInstance().getAccountName(); }
        public String getEmail() { return DeviceState.getInstance().getRegisteredEmail(); }
    }
}
