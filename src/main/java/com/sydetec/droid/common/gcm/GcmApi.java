package com.sydetec.droid.common.gcm;

import android.content.Context;

/**
 * Supplies the GCM sender id and the stored registration id.
 */
public interface GcmApi {
    String getSenderId();
    String getRegistrationId(Context context);
}
