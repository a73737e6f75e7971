/*
 * A recent-app record built from an app id and a timestamp. The package name and label are copied
 * from the matching AppInfo in the supplied map. Natural ordering goes through compareByTimestamp.
 */
package com.sydetec.droid.maudit.stats;

import com.sydetec.tracking.records.AppInfo;

import java.util.Map;

public class RecentAppEntry implements Comparable {

    public final String packageName;
    public final String label;
    public final Long timestamp;

    public RecentAppEntry(final long appId, final long timestamp, final Map<Long, AppInfo> appMap) {
        // The id must be a key in the map; otherwise appInfo is null and the next line throws
        // NullPointerException.
        final AppInfo appInfo = appMap.get(appId);
        this.packageName = appInfo.getAppPackage();
        this.label = appInfo.getAppName();
        this.timestamp = timestamp;
    }

    // newest entries first
    public int compareByTimestamp(final RecentAppEntry raEntry) {
        // Example: another entry at 200 against this one at 100 gives a positive result, so this
        // entry sorts after it.
        return Long.compare(raEntry.timestamp, this.timestamp);
    }

    @Override
    public int compareTo(final Object o) {
        // Comparing with anything other than a RecentAppEntry throws ClassCastException.
        return compareByTimestamp((RecentAppEntry) o);
    }
}
