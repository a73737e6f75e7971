package com.sydetec.droid.maudit.device;

/**
 * An installed app as recorded by RecordInstalledAppsTask: its package, its label and its install time
 * in epoch milliseconds, which the task stores as the install event's time.
 */
public class AppUsageEntry {
    private final String packageName;
    private final String label;
    private final long installTime;

    public AppUsageEntry(String packageName, String label, long installTime) {
        this.packageName = packageName;
        this.label = label;
        this.installTime = installTime;
    }

    public String getPackageName() { return packageName; }
    public String getLabel() { return label; }
    public long getInstallTime() { return installTime; }
}
