/*
 * Keeps scan counters in memory: scans and threats, each split into full scans and other scans,
 * plus uninstalls, errors and total time. The counters are loaded from stat.properties in the data
 * directory on first use. They are written back only when save is called, which AuditEntry.flush
 * does.
 */
package com.sydetec.droid.scan;

import com.sydetec.util.PropertyStore;

import java.io.File;

public class ScanStatistics {
  private static ScanStatistics instance;

  private int                   scanNotifyCount;
  private int                   threatNotifyCount;
  private int                   fullScanCount;
  private int                   threatFullScanCount;
  private int                   uninstallCount;
  private long                  timeTakenMillis;
  private int                   errorCount;

  private ScanStatistics() {
  }

  public static ScanStatistics getInstance() {
    if (instance != null) {
      return instance;
    }
    // The field is set only after load has filled the counters from the file.
    ScanStatistics __instance = new ScanStatistics();
    __instance.load();
    instance = __instance;
    return instance;
  }

  private File getFile() {
    return new File(DataDirectory.getInstance().getDirectory(), "stat.properties");
  }

  private void load() {
    PropertyStore p = new PropertyStore(getFile());
    // The in-memory values, 0 on a fresh instance, serve as defaults when a key is missing.
    scanNotifyCount = p.getInt("scan.notify", scanNotifyCount);
    threatNotifyCount = p.getInt("threat.notify", threatNotifyCount);
    fullScanCount = p.getInt("scan.fullscan", fullScanCount);
    threatFullScanCount = p.getInt("threat.fullscan", threatFullScanCount);
    uninstallCount = p.getInt("uninstall", uninstallCount);
    timeTakenMillis = p.getLong("timetaken", timeTakenMillis);
    errorCount = p.getInt("errors", errorCount);
  }

  void addTimeTaken(long millis) {
    timeTakenMillis += millis;
  }

  void recordScan(boolean isFullScan) {
    // Full scans count under scan.fullscan and all other scans under scan.notify; recordThreat
    // splits threats the same way.
    if (isFullScan) {
      fullScanCount++;
    } else {
      scanNotifyCount++;
    }
  }

  void save() {
    // Builds a fresh store holding all seven counters under the same keys load reads, so each save
    // writes the full set.
    new PropertyStore()
        .setProperty("scan.notify", scanNotifyCount)
        .setProperty("threat.notify", threatNotifyCount)
        .setProperty("scan.fullscan", fullScanCount)
        .setProperty("threat.fullscan", threatFullScanCount)
        .setProperty("uninstall", uninstallCount)
        .setProperty("timetaken", timeTakenMillis)
        .setProperty("errors", errorCount)
        .save(getFile());
  }

  void recordThreat(boolean isFullScan) {
    if (isFullScan) {
      threatFullScanCount++;
    } else {
      threatNotifyCount++;
    }
  }

  public void recordUninstall() {
    uninstallCount++;
  }

  void recordError() {
    errorCount++;
  }
}
