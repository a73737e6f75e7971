package com.sydetec.droid.common.analytics;

import android.content.Context;

/**
 * Supplies the analytics value sent in the client description (DeviceInfoHolder). Implementations
 * need a no-argument constructor, since DeviceInfoHolder creates them from their class.
 */
public interface AnalyticsProvider {
    String getAnalytics(Context context);
}
