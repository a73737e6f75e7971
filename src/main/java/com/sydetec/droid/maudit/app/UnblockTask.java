package com.sydetec.droid.maudit.app;

import android.content.Intent;

/**
 * Lets the app that was unlocked with the parental password stay open until the user leaves it,
 * and opens it again: the blocked-app screen went home first only while the unblock runs.
 */
class UnblockTask implements Runnable {

  private final BlockedAppActivity activity;
  private final String packageName;

  UnblockTask(final BlockedAppActivity activity, final String packageName) {
    this.activity = activity;
    this.packageName = packageName;
  }

  @Override
  public void run() {
    ThreatMonitorService.unblock(packageName);
    final Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
    if (intent != null) {
      activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }
}
