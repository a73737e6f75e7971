/*
 * Callbacks a scan reports through: the start, each app scanned and its result, and the final
 * threat list.
 */
package com.sydetec.droid.scan;

import android.util.Pair;

import java.util.List;

public interface ScanCallback {

  void onScanStarted();

  void onResults(List<Pair<AppInfo, String>> threats);

  void onAppScanned(AppInfo nextApp);

  void onAppResult(AppInfo app, boolean isThreat);

}
