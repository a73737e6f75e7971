package com.sydetec.droid.common.gcm;

import android.content.Context;

import com.sydetec.droid.common.analytics.AnalyticsProvider;

/**
 * Supplies the GCM sender id and the stored registration id.
 * Its class is also the analytics provider of the client description (MessageFetcher hands it to
 * DeviceInfoHolder).
 */
public interface GcmApi extends AnalyticsProvider {
    String getSenderId();
    String getRegistrationId(Context context);
}
