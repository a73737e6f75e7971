package com.sydetec.droid.maudit.admin;

import android.content.Context;

import com.sydetec.droid.common.startup.DeviceState;

/**
 * The client this device is registered as: its account, e-mail and licence key, read from the
 * registration and licence settings each time they are asked for.
 */
public class DeviceInfoHolder {
    private static final DeviceInfoHolder instance = new DeviceInfoHolder();

    public final Client client = new Client();

    public static DeviceInfoHolder getInstance(Context context) {
        return instance;
    }

    public static class Client {
        public String getId() { return DeviceState.getInstance().getAccountId(); }

        public String getKey() { return AuditApp.getSettings().getLicenseKey(); }

        public String getAccountName() { return DeviceState.getInstance().getAccountName(); }

        public String getEmail() { return DeviceState.getInstance().getRegisteredEmail(); }
    }
}
