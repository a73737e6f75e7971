/*
 * Holds one scan result: the scanned PackageItems, a timestamp and a count. All three are set in
 * the constructor and read through getters.
 */
package com.sydetec.droid.maudit.stats;

import java.util.ArrayList;
import java.util.List;

public class ScanSummary {

    /**
     * The constructor replaces this empty list with the caller's list as given, so a null argument
     * leaves items null.
     */
    private List<PackageItem> items = new ArrayList<PackageItem>();
    private final long timestamp;
    private final int count;

    public ScanSummary(final List<PackageItem> items,
                       final long timestamp, final int count) {
        super();
        this.items = items;
        this.timestamp = timestamp;
        this.count = count;
    }

    public List<PackageItem> getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }
}
