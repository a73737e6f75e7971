/*
 * Runs an action wrapped by MainActivity.guardedRunnable as a background task. It shows the
 * activation screen in place of the action when monitoring is needed, no sync is pending and the
 * app is not activated. After either branch, a pending sync posts a NetworkState on the event bus.
 */
package com.sydetec.droid.maudit.app;

import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.LicenseManager;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.util.NetworkState;

class GuardedRunnableTask extends BackgroundTask {

  private final Runnable      action;
  private final MainActivity  activity;

  GuardedRunnableTask(final MainActivity activity, final Runnable action) {
    this.activity = activity;
    this.action = action;
  }

  @Override
  protected void doWork() {
    final AppSettings settings = AuditApp.getSettings();
    // Example: monitoring needed, no sync pending and not activated gives the activation screen,
    // and the action is skipped. If a sync is pending, the action runs.
    boolean shouldForceTurnOnMonitoring = AuditApp.getMonitor().needsMonitoring()
            && (!AuditApp.getSettings().isSyncPending() && !settings.isActivated());
    if (shouldForceTurnOnMonitoring) {
      LicenseManager.getInstance().getActivationScreen().show(activity);
    } else {
      action.run();
    }
    if (settings.isSyncPending()) {
      EventBus.getInstance().post(new NetworkState());
    }
  }
}
