/*
 * Holds one package's id, name and last-update time, and a display label that is either given up
 * front or looked up when first needed. When no label was given, getLabel asks AndroidUtils for
 * the app name. It passes the result through ErrorLogger.stringOr with an empty-string default and
 * caches what comes back.
 */
package com.sydetec.droid.maudit.stats;

import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

public class PackageItem {
    private final long id;
    private String label;
    private final String packageName;
    private final long lastUpdated;

    public PackageItem(final long id,final String packageName, final long lastUpdated) {
        this.id = id;
        this.label = null;
        this.packageName = packageName;
        this.lastUpdated = lastUpdated;
    }

    public PackageItem(final long id,final String label,
                       final String packageName, final long lastUpdated) {
        this.id = id;
        this.label = label;
        this.packageName = packageName;
        this.lastUpdated = lastUpdated;
    }

    public String getLabel() {
        // Only a null label triggers the lookup; once it returns a non-null value, later calls
        // reuse it without another lookup.
        if(label==null) {
            label = ErrorLogger.stringOr(AndroidUtils.getAppName(AppContext.get(), packageName), "");
        }
        return label;
    }
    public String getPackageName() {
        return packageName;
    }
    public long getLastUpdated() {
        return lastUpdated;
    }
}
