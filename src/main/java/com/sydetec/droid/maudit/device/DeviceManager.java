package com.sydetec.droid.maudit.device;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.PreferenceStore;

/**
 * Device administration through DevicePolicyManager for the app's admin receiver: whether the
 * admin is active, and the lock password a remote lock set.
 */
public class DeviceManager {
    private static DeviceManager instance;
    private final ComponentName adminComponent;
    private final DevicePolicyManager devicePolicyManager;

    private DeviceManager(Context context, Class<? extends DeviceAdminReceiver> adminClass) {
        this.adminComponent = new ComponentName(context, adminClass);
        this.devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    public static synchronized DeviceManager initialize(Class<? extends DeviceAdminReceiver> adminClass) {
        if (instance == null) {
            instance = new DeviceManager(AppContext.getContext(), adminClass);
        }
        return instance;
    }

    public static DeviceManager getInstance() {
        return instance;
    }

    public DevicePolicyManager getDevicePolicyManager() {
        return devicePolicyManager;
    }

    public ComponentName getAdminComponent() {
        return adminComponent;
    }

    public boolean isAdminActive2() {
        return devicePolicyManager != null && devicePolicyManager.isAdminActive(adminComponent);
    }

    /** True while a lock password set by a remote lock is in force. */
    public boolean isLockPolicyApplied() {
        return isAdminActive2() && PreferenceStore.getInstance().getBoolean2("DeviceManager", "lockPolicyApplied", false);
    }

    /** Locks the device with the given password (remote lock). */
    public boolean lock(String password) {
        if (!isAdminActive2()) {
            return false;
        }
        boolean set = devicePolicyManager.resetPassword(password, 0);
        PreferenceStore.getInstance().putBoolean("DeviceManager", "lockPolicyApplied", set);
        devicePolicyManager.lockNow();
        return set;
    }

    /** Removes the lock password a remote lock set. */
    public void clearPassword() {
        if (isAdminActive2()) {
            devicePolicyManager.resetPassword("", 0);
        }
        PreferenceStore.getInstance().putBoolean("DeviceManager", "lockPolicyApplied", false);
    }
}
