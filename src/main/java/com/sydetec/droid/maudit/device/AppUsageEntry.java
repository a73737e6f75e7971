package com.sydetec.droid.maudit.device;

/**
 * An installed app as recorded by RecordInstalledAppsTask: its package, its label and a time in
 * epoch milliseconds that the task stores as the install event's time.
 */
public class AppUsageEntry {
    private final String packageName;
    private final String label;
    private final long dataUsed;

    public AppUsageEntry(String packageName, String label, long dataUsed) {
        this.packageName = packageName;
        this.label = label;
        this.dataUsed = dataUsed;
    }

    public String getPackageName() { return packageName; }
    public String getLabel() { return label; }
    public long getDataUsed() { return dataUsed; }
}
