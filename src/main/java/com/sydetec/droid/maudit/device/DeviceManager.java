package com.sydetec.droid.maudit.device;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.sydetec.droid.util.AppContext;

/**
 * Device administration through DevicePolicyManager for the app's admin receiver: whether the
 * admin is active, and the lock password policy a remote lock applies.
 */
public class DeviceManager {
    private static DeviceManager instance;
    private final ComponentName adminComponent;
    private final DevicePolicyManager devicePolicyManager;

    private DeviceManager(Context context, Class<? extends DeviceAdminReceiver> adminClass) {
        this.adminComponent = new ComponentName(context, adminClass);
        this.devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    /** Binds to the current app context; each app start initializes it again. */
    public static synchronized DeviceManager initialize(Class<? extends DeviceAdminReceiver> adminClass) {
        instance = new DeviceManager(AppContext.getContext(), adminClass);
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

    public boolean isAdminActive() {
        return devicePolicyManager != null && devicePolicyManager.isAdminActive(adminComponent);
    }

    /** True while this admin requires a lock password (the lock policy a remote lock applies). */
    public boolean isLockPolicyApplied() {
        return isAdminActive()
                && devicePolicyManager.getPasswordQuality(adminComponent) != DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED;
    }

    /** Removes the lock password a remote lock set. */
    public void clearPassword() {
        if (isAdminActive()) {
            devicePolicyManager.setPasswordQuality(adminComponent, DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED);
            devicePolicyManager.resetPassword("", 0);
        }
    }
}
