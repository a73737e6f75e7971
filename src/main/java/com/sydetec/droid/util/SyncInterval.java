/*
 * Sync periods, each a display label and a length in milliseconds, looked up by label and checked
 * against a last sync time.
 */
package com.sydetec.droid.util;

@SuppressWarnings("unused")
public enum SyncInterval {
    MIN15("15 mins",  15),
    MIN30("30 mins",  30),
    HOUR2("2 hours",  120),
    HOUR6("6 hours",  360),
    HOUR12("12 hours",  720),
    DAY1("Once a day",  1440),
    WEEK1("Once a Week",  1440*7);
 
    final public String label;
    final public long intervalMillis;

    private SyncInterval(String label, int intervalInMinutes) {
        this.label = label;
        // The long literal makes the product long: HOUR2 gives 1000 × 60 × 120 = 7,200,000 ms.
        this.intervalMillis = 1000l*60*intervalInMinutes;
    }
    
    public static SyncInterval fromLabel(String label) {
        // Matching ignores case; an unknown label falls back to MIN15, and a null label throws
        // NullPointerException.
        SyncInterval rv = SyncInterval.values()[0];
        for(SyncInterval vv : SyncInterval.values()) {
            if(label.equalsIgnoreCase(vv.label)) {
                rv = vv;
                break;
            }
        }
        return rv;
    }

    /**
     * Yields "2 hours|6 hours|12 hours|Once a day|Once a Week"; the 15- and 30-minute values are
     * not offered.
     */
    public static String optionLabels() {
        return new StringBuffer()
            .append(HOUR2.label).append("|")
            .append(HOUR6.label).append("|")
            .append(HOUR12.label).append("|")
            .append(DAY1.label).append("|")
            .append(WEEK1.label)
            .toString();
    }

    public boolean isDue(long lastSyncTimestamp) {
        if(intervalMillis<=0) return false;
        // A timestamp in the future gives a negative lapse, so the interval is not due.
        long timeLapsed = System.currentTimeMillis()-lastSyncTimestamp;
        return timeLapsed>=intervalMillis;
    }

}
