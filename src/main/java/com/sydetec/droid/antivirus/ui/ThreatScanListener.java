/*
 * Receives ScanExecutor events for one ScanTask. Each per-app result increments the task's threat
 * count when the app is flagged, then publishes that app as progress. The final results are logged
 * to the audit log, kept in threats and stamped as the last scan time. They are then written to
 * threats_detected.prop in the app data directory as pairs of app label and detail.
 */
package com.sydetec.droid.antivirus.ui;

import android.util.Pair;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.util.OrderedProperties;
import com.sydetec.droid.scan.AppInfo;
import com.sydetec.droid.scan.AuditEntry;
import com.sydetec.droid.scan.ScanCallback;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.stats.SelroTraStats;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

final class ThreatScanListener implements ScanCallback {
  private final List<Pair<AppInfo, String>> threats = new ArrayList<Pair<AppInfo, String>>();
  private final ScanTask task;

  ThreatScanListener(ScanTask task){ this.task=task; }
  private Logger getLogger(){ return Logger.getLogger("Scanner"); }

  @Override public void onScanStarted() { AuditEntry.logScanStarted(); }
  /**
   * logScanStarted is called once per scan, not once per scanned app.
   */
  @Override public void onAppScanned(AppInfo app) {}

  @Override public void onAppResult(AppInfo app, boolean isThreat) {
    if( isThreat ) {
      task.incrementThreats();
    }
    task.publishProgress(app);
  }

  @Override
  public void onResults(List<Pair<AppInfo, String>> foundItems) {
    AuditEntry.logScanCompleted(foundItems.size());
    // The list is cleared before adding, so a later onResults call replaces the previous results
    // rather than appending to them.
    threats.clear();
    threats.addAll(foundItems);
    SelroTraStats.getInstance().setLastScanPerformed(System.currentTimeMillis());
    getLogger().error("Scan done : "+foundItems.size()+", "+threats.size());

    OrderedProperties resultp = new OrderedProperties();
    for(Pair<AppInfo,String> o : foundItems) {
      resultp.put(o.first.label, o.second);
    }
    try {
      File resultFile = new File(AuditApp.getSettings().dataDir, "threats_detected.prop");
      resultp.storeTo(resultFile);
    } catch (IOException e) {
      ErrorCode.WRITE_THREATS_FILE.info.log(getLogger(), e);
    }
  }
}
