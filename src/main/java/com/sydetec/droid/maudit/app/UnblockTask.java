package com.sydetec.droid.maudit.app;

/**
 * Lets the app that was unlocked with the parental password stay open until the user leaves it.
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
  }
}
