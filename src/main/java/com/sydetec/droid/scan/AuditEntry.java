/*
 * Records scan outcomes in two stores. Per-app verify and threat results go to the report store as
 * ThreatScan rows linked to a stored app record. Free-text entries can be queued in a static
 * pending map, which flush merges into a properties file in the data directory. Scan statistics
 * counters are bumped with each logged result, and flush saves them too. A static map of
 * last-check times lets callers skip apps checked within the last fifteen minutes; all of this
 * static state is shared by every caller without locking.
 */
package com.sydetec.droid.scan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.tracking.records.ThreatScan;
import com.sydetec.util.FileUtils;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.reports.ReportApiHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class AuditEntry {

  static SimpleDateFormat dateFormat = ServerEndpoints.DATE_TIME_FORMAT;

  /**
   * Entries waiting for flush, keyed by id so they merge in the same sorted key order as the
   * stored file.
   */
  private static TreeMap<String, String> pending       = new TreeMap<String, String>();
  private static Map<String, Long>       lastChecked   = new HashMap<String, Long>();
  /**
   * Counter appended to ids so that entries created in the same millisecond still get distinct
   * keys.
   */
  private static int                     threatCounter = 0;

  public final String                    timestamp;
  public final String                    details;
  public final String                    title;
  public final boolean                   threat;
  private final String                   id;

  private AuditEntry(String msg) {
    long now = System.currentTimeMillis();
    timestamp = dateFormat.format(new Date(now));
    // Splits at the first newline: "Threat: A\ndef" gives title "Threat: A" and details "\ndef",
    // with the newline kept at the start of details. A newline at index 0 is not a split, so the
    // whole text becomes the title.
    int index = msg.indexOf('\n');
    if (index > 0) {
      details = msg.substring(index);
      title = msg.substring(0, index);
    } else {
      title = msg;
      details = "";
    }
    // Ids look like "123456.7", the millis followed by the counter; once the counter passes the
    // int range, its negative values are clamped to 0.
    id = now + "." + Math.max(++threatCounter, 0);
    threat = msg.startsWith("Threat");
  }

  public AuditEntry(String id, String entry) {
    // The time is recovered from the id text before the last dot, so "123456.7" gives 123456 ms;
    // an id without a dot, or with a non-numeric prefix, throws.
    long __now = Long.parseLong(id.substring(0, id.lastIndexOf('.')));
    this.id = id;
    timestamp = dateFormat.format(new Date(__now));
    int index = entry.indexOf('\n');
    if (index > 0) {
      details = entry.substring(index);
      title = entry.substring(0, index);
    } else {
      title = entry;
      details = "";
    }
    threat = entry.startsWith("Threat");
  }

  public static List<ListItem> getRecentThreats(Context ctx) {
    List<ListItem> result = new ArrayList<ListItem>();
    PackageManager pm = ctx.getPackageManager();
    List<ThreatScan> list = ReportApiHolder.getInstance().listThreatScans();
    for (ThreatScan threatScan : list) {
      long date = threatScan.getDate();
      String dateStr = dateFormat.format(new Date(date));
      try {
        // For an app that is no longer installed, getApplicationIcon throws, so its scan is
        // reported, logged and left out of the list.
        ListItem item = new ListItem(threatScan.getScanMessage(), " at " + dateStr, pm.getApplicationIcon(threatScan.getApp().getAppPackage()), null);
        // The icon colour marks the row: red for threats, black for verified apps.
        if (threatScan.getThreat()) {
          item.setIconRes(Color.RED);
        } else {
          item.setIconRes(Color.BLACK);
        }
        result.add(item);
      } catch (PackageManager.NameNotFoundException e) {
        ErrorCode.READ_SCANHISTORY.info.report();
        logger().error(e);
      }
    }
    return result;
  }

  public static void logScanStarted() {
    log("Full Scan Started");
  }

  public static void logScanCompleted(int threats) {
    log("Full Scan Completed. Threats detected : " + threats);
  }

  private static void logEntry(AppInfo app, String entry){
    ThreatScan threatScan = new ThreatScan();
    com.sydetec.tracking.records.AppInfo recAppInfo = new com.sydetec.tracking.records.AppInfo();
    recAppInfo.setAppName(app.label);
    recAppInfo.setAppPackage(app.packageName);
    // Reuses the stored app record matching this name and package when one exists, so repeated
    // scans of an app share a single record.
    com.sydetec.tracking.records.AppInfo appStored = (com.sydetec.tracking.records.AppInfo) ReportApiHolder.getInstance().findByQuery(new Query(recAppInfo, null, null));
    if (appStored == null) {
      appStored = recAppInfo;
      ReportApiHolder.getInstance().save(appStored);
    }
    threatScan.setApp(appStored);
    threatScan.setScanMessage(entry);
    threatScan.setDate(System.currentTimeMillis());
    // Matches "Threat" anywhere in the text, whereas the constructors require it at the start.
    threatScan.setThreat(entry.contains("Threat"));
    ReportApiHolder.getInstance().save(threatScan);
  }

  public static void logThreat(AppInfo app, String def, boolean isFullScan) {
    ScanStatistics.getInstance().recordThreat(isFullScan);
    logEntry(app,"Threat: " + app.label + "\n" + def);
  }

  public static void logVerified(AppInfo app, boolean isFullScan) {
    ScanStatistics.getInstance().recordScan(isFullScan);
     logEntry(app,"Verified: " + app.label);
  }

  /**
   * The entry is always logged, but it is queued for the file only when store is true.
   */
  private static void logAndStore(String entry, boolean store) {
    logger().error(entry);
    if (store) {
      AuditEntry e = new AuditEntry(entry);
      pending.put(e.id, e.title + e.details);
    }
  }

  public static boolean isRecentlyChecked(String app) {
    try {
      Long last = lastChecked.get(app);
      if (last == null) {
        last = Long.valueOf(0);
      }
      // True when the app was last seen within 900000 ms (15 minutes); an unknown app counts from
      // time 0 and so returns false. The finally block records the current time on every call, so
      // a second call right after the first returns true.
      return (System.currentTimeMillis() - last) <= 1000 * 60 * 15;
    } finally {
      lastChecked.put(app, System.currentTimeMillis());
    }
  }

  public static void flush() {
    // Statistics are saved first and on their own; a failure writing the audit file is reported
    // and logged but does not undo that save.
    ScanStatistics.getInstance().save();
    try {
      AuditEntry.saveStored();
    } catch (Exception e) {
      ErrorCode.WRITE_SCANHISTORY.info.report();
      AuditEntry.logger().error(e);
    }
  }

  public static void markChecked(AppInfo app, boolean isFullScan) {
    lastChecked.put(app.packageName, System.currentTimeMillis());
  }

  private static void log(String entry) {
    logAndStore(entry, false);
  }

  @SuppressWarnings("all")
  public static TreeMap<String, String> loadStored() throws IOException {
    TreeMap map = new TreeMap<String, String>();
    Properties p = FileUtils.loadProperties(getStoreFile());
    for (Map.Entry<Object, Object> e : p.entrySet()) {
      map.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
    }
    return map;
  }
  
  private static void saveStored() throws IOException {
    final int MAX_ALLOWED_ENTRIES = 150;
    // With nothing pending, the file is neither read nor rewritten.
    if (pending.size() == 0) {
      return;
    }
    TreeMap<String, String> stored = loadStored();
    stored.putAll(pending);
    Properties store = new Properties();
    // keep only the newest entries
    int leave = Math.max(stored.size() - MAX_ALLOWED_ENTRIES, 0);
    // Keys sort as text, which puts older millisecond prefixes first while they have the same
    // number of digits; with 160 entries, the first 10 are skipped and 150 are written.
    for (Map.Entry<String, String> e : stored.entrySet()) {
      if (leave > 0) {
        leave--;
        continue;
      }
      store.put(e.getKey(), e.getValue());
    }
    FileUtils.storeProperties(getStoreFile(), store);
    // Pending is cleared only after the file is written, so a failed write keeps the entries for
    // the next flush.
    pending.clear();
  } 

  private static File getStoreFile() {
    File file = new File(DataDirectory.getInstance().getDirectory(), "audit.props");
    return file;
  }

  private static Logger logger() {
    return Logger.getLogger("AvAudit");
  }

  @Override
  public String toString() {
    return timestamp + ": " + title;
  }

}
