/*
 * Manages the whitelist as AppUsageRecord rows in the report store, each pointing at a stored app
 * record. Loading resolves every row to an installed AppInfo and formats its date, and it deletes
 * rows for apps that are no longer installed. The loaded entries become list items tagged with
 * their AppInfo. Adding saves the app record first when needed, and both the whitelist check and
 * removal look that record up by package before querying rows.
 */
package com.sydetec.droid.scan;

import android.app.Activity;
import android.content.Context;

import com.sydetec.tracking.records.AppUsageRecord;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.config.SettingsSource;
import com.sydetec.droid.common.dao.DaoImpl;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.maudit.reports.ReportApiHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WhitelistEntry {

  /**
   * Formats whitelist times as day, short month, year and 12-hour time with an AM/PM marker, in
   * the configured locale.
   */
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("d MMM yyyy, hh:mm a", SettingsSource.LOCALE);

  public final AppInfo app;
  public final String date;

  private WhitelistEntry(AppInfo app, Long date) {
    // The date is formatted once here, so entries keep it only as display text.
    this.date = DATE_FORMAT.format(new Date(date));
    this.app = app;
  }

  public static ArrayList<WhitelistEntry> loadEntries(Context ctx) {
    List<AppUsageRecord> list = ReportApiHolder.getInstance().listUsageRecords();
    ArrayList<WhitelistEntry> result = new ArrayList<WhitelistEntry>();
    List<AppUsageRecord> deletes = new ArrayList<AppUsageRecord>();

    for (AppUsageRecord appUsageRecord : list) {
      // The row's app carries only its id: its stored record gives the package.
      com.sydetec.tracking.records.AppInfo storedApp = appUsageRecord.getApp() == null ? null
          : ReportApiHolder.getInstance().<com.sydetec.tracking.records.AppInfo>find(appUsageRecord.getApp());
      // A row whose app record cannot be found is skipped but left in the store, unlike rows for
      // uninstalled apps.
      if (storedApp == null) {
        continue;
      }
      String packageName = storedApp.getAppPackage();
      AppInfo info = AppInfo.forPackage(packageName);
      if (info == null) {
        // forPackage returns null for a package that is not installed; the row is collected rather
        // than deleted at once, because the list is still being walked.
        deletes.add(appUsageRecord);
      } else {
        result.add(new WhitelistEntry(info, appUsageRecord.getDate()));
      }
    }
    // The rows of apps no longer installed are deleted.
    for (AppUsageRecord delete : deletes) {
      ReportApiHolder.getInstance().delete(delete);
    }
    return result;
  }

  public static List<ListItem> buildRows(Activity ctx) {
    List<ListItem> entries = new ArrayList<ListItem>();
    List<WhitelistEntry> list = loadEntries(ctx);
    for (WhitelistEntry entry : list) {
      ListItem item = new ListItem(entry.app.label, "whitelist date : " + entry.date, entry.app.getIcon(ctx), null);
      // The AppInfo tag lets a handler reach the app behind a clicked row.
      item.setTag(entry.app);
      entries.add(item);
    }
    return entries;
  }

  public static void add(String packageInfo) {
    AppUsageRecord usageRecord = new AppUsageRecord();
    com.sydetec.tracking.records.AppInfo recAppInfo = new com.sydetec.tracking.records.AppInfo();
    recAppInfo.setAppPackage(packageInfo);
    // The row refers to the app's stored record by its id, so that record is saved first when there is none.
    com.sydetec.tracking.records.AppInfo storedApp = new DaoImpl().<com.sydetec.tracking.records.AppInfo>fetchFirst(new Query(recAppInfo, null, null));
    if (storedApp == null) {
      ReportApiHolder.getInstance().save(recAppInfo);
      // Fetched again so that the row references the record as stored.
      storedApp = new DaoImpl().<com.sydetec.tracking.records.AppInfo>fetchFirst(new Query(recAppInfo, null, null));
    }
    usageRecord.setApp(storedApp);
    // Each call saves a new row stamped with the current time; nothing here checks for an existing
    // row.
    usageRecord.setDate(System.currentTimeMillis());
    ReportApiHolder.getInstance().save(usageRecord);
  }

  static boolean isWhitelisted(AppInfo app) {
    // packages containing "selrotra" and signed with this app's key are always treated as whitelisted
    if (app.packageName.contains("selrotra") && Scanner.isSignedWithOwnKey(app.packageName)) {
      return true;
    }
    AppUsageRecord param = new AppUsageRecord();
    com.sydetec.tracking.records.AppInfo recAppInfo = new com.sydetec.tracking.records.AppInfo();
    recAppInfo.setAppPackage(app.packageName);
    param.setApp(ReportApiHolder.getInstance().<com.sydetec.tracking.records.AppInfo>find(recAppInfo));
    // An app with no stored record has no row (a null app would match rows that have none).
    return param.getApp() != null && ReportApiHolder.getInstance().find(param) != null;
  }

  public static void remove(String packageName) {
    AppUsageRecord param = new AppUsageRecord();
    com.sydetec.tracking.records.AppInfo recAppInfo = new com.sydetec.tracking.records.AppInfo();
    recAppInfo.setAppPackage(packageName);
    // The app record is found by package, and the rows to delete are matched by that record.
    param.setApp(ReportApiHolder.getInstance().<com.sydetec.tracking.records.AppInfo>find(recAppInfo));
    ReportApiHolder.getInstance().delete(param);
  }

}
