package com.sydetec.droid.maudit.device;

/**
 * An installed app in a pick list: its label and its package.
 */
public class AppListItem {
    private final String label;
    private final String packageName;

    public AppListItem(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() { return label; }
    public String getPackageName() { return packageName; }
}
