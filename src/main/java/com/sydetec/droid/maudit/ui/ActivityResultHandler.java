/*
 * Routes the result of a started activity by its request code. Codes 8 and 13 pass the returned
 * data to TrackingAlertManager.handleContactIntent, and code 9 passes it to handleIntent. Code 10
 * reopens the anti-theft screen and logs whether device admin was granted. Code 1001 submits a
 * PurchaseResultTask to the ACTIVITYRESP_PLAYSTORE_BUY event handler. The only state is the
 * MainActivity given at construction.
 */
package com.sydetec.droid.maudit.ui;

import android.app.Activity;
import android.content.Intent;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.util.LoggingBase;
import com.sydetec.droid.common.license.PurchaseResultTask;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.PurchaseService;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

public class ActivityResultHandler extends LoggingBase {
  final MainActivity activity;

  public ActivityResultHandler(MainActivity activity) {
    this.activity = activity;
  }

  public void onActivityResult(int requestedCode, int resultCode, Intent data) {
    // AuditApp.initApp runs before the switch, so every request code goes through it first,
    // including codes that fall to default.
    AuditApp.initApp(activity, false);
    switch (requestedCode) {
      case 8:
        // The data is passed on only for RESULT_OK, so a cancelled pick reaches no handler.
        if (resultCode == Activity.RESULT_OK) {
          TrackingAlertManager.getInstance().handleContactIntent(data, activity);
        }
        break;
      case 9:
        if (resultCode == Activity.RESULT_OK) {
          TrackingAlertManager.getInstance().handleIntent(data, activity);
        }
        break;
      case 10:
        // device admin activation result
        ScreenRegistry.antiTheft.showWithArgs(activity, (Object) null, (Boolean) null);
        if (resultCode == Activity.RESULT_OK) {
          getLogger().error("ADMIN ENABLED SUCCESSFULLY");
        } else {
          getLogger().error("ADMIN ENABLED FAILED!");
        }
        break;
      case 13:
        if (resultCode == Activity.RESULT_OK) {
          TrackingAlertManager.getInstance().handleContactIntent(data, activity);
        }
        break;
      case 14:
        getLogger().error("play store exited");
        break;
      case 1001:
        // Play Store purchase result
        PurchaseService purchaseService = new PurchaseService();
        // A new PurchaseService is built for each result. The task is given the raw result code
        // and data, plus a SyncCompleteTask and a TrialLicenseTask bound to the activity, and is
        // submitted to the event handler rather than run here.
        EventSource.ACTIVITYRESP_PLAYSTORE_BUY.handler.submit(new PurchaseResultTask(activity, data, resultCode, purchaseService,
            new SyncCompleteTask(activity), new TrialLicenseTask(activity)));
        break;
      default:
        break;
    }
  }
}
