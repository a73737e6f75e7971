package com.sydetec.core.device.client;

import android.os.Build;

/**
 * The device the app runs on, as the insurance certificate names it.
 */
public class DeviceClient {

    public String getBrand() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
