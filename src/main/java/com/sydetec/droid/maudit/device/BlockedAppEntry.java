package com.sydetec.droid.maudit.device;

/**
 * An app chosen for app blocking, with the name it had when chosen.
 */
public class BlockedAppEntry {
    private String packageName;
    private String appName;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
}
