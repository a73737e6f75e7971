package com.sydetec.droid.maudit.reports;

import com.sydetec.tracking.records.AppUsageDaily;
import com.sydetec.tracking.records.AppUsageMonthly;

/**
 * The networks whose data usage is recorded per app: each one reads its bytes from the daily and
 * monthly usage rows.
 */
public enum UsageRecorder {
    MOBILE("Mobile Data"), WIFI("Wi-Fi Data"), ROAMING("Roaming Data");

    private final String label;

    UsageRecorder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** Received plus sent bytes on this network; null counts as 0. */
    public long bytesOf(AppUsageDaily row) {
        Long bytes = this == MOBILE ? row.getMobile() : this == WIFI ? row.getWifi() : row.getRoaming();
        return bytes == null ? 0L : bytes.longValue();
    }

    public long bytesOf(AppUsageMonthly row) {
        Long bytes = this == MOBILE ? row.getMobile() : this == WIFI ? row.getWifi() : row.getRoaming();
        return bytes == null ? 0L : bytes.longValue();
    }
}
