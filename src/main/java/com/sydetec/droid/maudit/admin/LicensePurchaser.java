package com.sydetec.droid.maudit.admin;

import android.content.Context;

import com.sydetec.droid.common.gcm.GcmRegistrar;

/**
 * The app's push registration: the token is fetched for the app's server, which sends the pushes,
 * and kept with the app version.
 */
public class LicensePurchaser extends GcmRegistrar {

    @Override
    public String getSenderId() {
        return ServerEndpoints.getBaseUrl();
    }

    /**
     * The push registration id, which addresses this device.
     */
    @Override
    public String getAnalytics(Context context) {
        return getRegistrationId(context);
    }
}
