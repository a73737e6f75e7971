/*
 * Scans installed apps for threats and updates the scan screen as each app is done.
 * runInBackground collects the installed apps, records their count as the total and runs a
 * ScanExecutor. Its ThreatScanListener calls incrementThreats for each threat and publishProgress
 * for each result, and every published app reaches updateProgress, which advances the counter, the
 * text views and the progress wheel. When the scan returns, onResult shows the antivirus screen.
 */
package com.sydetec.droid.antivirus.ui;

import android.view.View;
import android.widget.TextView;

import com.sydetec.droid.scan.AppInfo;
import com.sydetec.droid.scan.DataDirectory;
import com.sydetec.droid.scan.ScanExecutor;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.ui.widgets.ProgressWheel;

import java.util.Collection;

public class ScanTask
             extends ScreenAsyncTask<MainActivity, Object, AppInfo, Object>{
  private int threatsFound = 0;
  void incrementThreats() { threatsFound += 1; }
  private final View rootView;
  private final ProgressWheel progressWheel;
  private final TextView statusText;
  private final TextView countText;
  private final TextView threatsText;

  int scannedCount = 0;
  /**
   * Starts at 1 and is replaced by the real app count in runInBackground before the executor runs.
   */
  int totalCount = 1;

  public ScanTask(MainActivity activity, View rootView) {
    super(activity, null, null);
    this.rootView = rootView;
    progressWheel = (ProgressWheel) rootView.findViewById(R.id.scanProgressWheel);
    statusText = (TextView)rootView.findViewById(R.id.scanStatusText);
    countText = (TextView)rootView.findViewById(R.id.scanStatusCount);
    threatsText = (TextView)rootView.findViewById(R.id.scanStatusThreats);
  }

  @Override
  protected Object runInBackground(Object... objForScan) {
    Collection<AppInfo> toScan = AppInfo.getInstalledAppMap(activity.getPackageManager(), false, false).values();
    totalCount = toScan.size();
    ScanExecutor se = new ScanExecutor(new ThreatScanListener(this), this,
                                       DataDirectory.getInstance().getDirectory(), toScan);
    se.run();
    return null;
  }

  @Override
  protected void onResult(Object result) { ScreenRegistry.antiVirus.display(activity, null, null); }

  protected void updateProgress(AppInfo... progress) {
    AppInfo appInfo = progress[0];
    scannedCount += 1;
    // progress wheel spans 360 degrees
    int progressPerc = (int)(360.0f*scannedCount/(float)totalCount);
    statusText.setText("Scanning: "+appInfo.label);
    countText.setText("App "+(scannedCount+1)+"/"+totalCount);
    // The singular form is used only for exactly one threat, so zero reads "0 Threats Found".
    String threatsMsg = (threatsFound == 1) ? "1 Threat Found" : threatsFound+" Threats Found";
    threatsText.setText(threatsMsg);
    progressWheel.setProgress(progressPerc);
    super.onProgressUpdate(progress);
  }
  @Override protected void onProgressUpdate(AppInfo... progress) { updateProgress(progress); }
  /** For ThreatScanListener, which reports each scanned app. */
  void publishProgress(AppInfo app) { super.publishProgress(app); }
}
