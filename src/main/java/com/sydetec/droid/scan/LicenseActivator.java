/*
 * Fetches a license message from the server, tries to activate it, refreshes purchases and reports
 * the outcome by notification. When activation succeeds, it also opens the monitor screen. The
 * whole run is timed under GET_LICENSEKEY.
 */
package com.sydetec.droid.scan;

import android.content.Intent;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.StatTimer;
import com.sydetec.droid.common.messaging.MessageRecord;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.PurchaseService;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;

import java.io.IOException;

class LicenseActivator extends BackgroundTask {

  final UpdateScheduler scheduler;

  LicenseActivator(UpdateScheduler updateScheduler) {
    this.scheduler = updateScheduler;
  }

  @Override
  protected void doWork() throws IOException {
   
    EventSource.GET_LICENSEKEY.tracker.start();
    StatTimer timer = new StatTimer();
    timer.restart();

    MessageRecord license = HttpServiceHolder.getService().fetchLicenseMessage();
    AppSettings appSettings = AuditApp.getSettings();
    // The message's name is passed as the license key, and only the success flag of the result is
    // used.
    boolean status = appSettings.activateLicense(license.name, false).isSuccess();
    new PurchaseService().refresh(AppContext.getContext(), false);
    // The fetch sync id is cleared whatever the outcome.
    appSettings.setLicenseFetchSyncId("");

    if (status) {
      // The tag, when it is not empty, replaces the default message; the failure branch works the
      // same way.
      String str = license.tag.length() > 0 ? license.tag : "Your License has been activated";
      AppUtils.showNotification(str);
      if (!appSettings.isPromoOneYear()) {
        appSettings.setLicenseId(license.id);
      }
      Intent i = new Intent(AppContext.getContext(), AuditApp.getMonitor().activityClass);
      // NEW_TASK is required to start an activity from the application context rather than from an
      // activity.
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      AppContext.getContext().startActivity(i);
    } else {
      String str = license.tag.length() > 0 ? license.tag : "Could not activate your license";
      AppUtils.showNotification(str);
    }

    EventSource.GET_LICENSEKEY.tracker.stop(timer.tick());
  }
}
