/*
 * Background task from MainActivity.startupRunnable. It opens the start screen, may prompt an
 * upgrade or show the system message, reinitialises the app, refreshes settings and runs the
 * services task.
 */
package com.sydetec.droid.maudit.app;

import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.LicenseManager;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;

class StartupTask extends BackgroundTask {

  private final boolean checkPremium;
   // context is nothing but main activity
  private final MainActivity activity;

  StartupTask(final MainActivity activity, final boolean checkPremium) {
    this.activity = activity;
    this.checkPremium = checkPremium;
  }

  @Override
  protected void doWork() {
    activity.openStartScreen();
    final AppSettings settings = AuditApp.getSettings();
    // The upgrade prompt needs checkPremium, no activation and no pending sync, and the build must
    // be neither license-exempt nor a partner build.
    if (checkPremium && !settings.isActivated() && !settings.isSyncPending()) {
      if (!AppUtils.isLicenseExempt() && !AppUtils.isPartnerBuild()) {
        LicenseManager.getInstance().promptUpgrade();
      }
    }
    // When location is off and the app is not activated, showSystemMessage also switches to
    // homeRoot after the start screen opened.
    if (!AuditApp.getSettings().isLocationEnabled() && !settings.isActivated()) {
      activity.showSystemMessage();
    }
    // Reinitialises with both options true, and the settings are refreshed before any service
    // starts.
    AuditApp.initAppWithOptions(AppContext.get(), true, true);
    AuditApp.getSettings().refresh();
    // start all background services
    final Runnable runnable = activity.createServicesRunnable();
    // A null services runnable means no services are started.
    if (runnable != null) {
      runnable.run();
    }
  }
}
