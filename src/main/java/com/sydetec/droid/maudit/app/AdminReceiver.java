package com.sydetec.droid.maudit.app;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device admin: lock, wipe, the lock password and the camera go through
 * DevicePolicyManager with this component, under the policies of res/xml/device_admin.xml.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
