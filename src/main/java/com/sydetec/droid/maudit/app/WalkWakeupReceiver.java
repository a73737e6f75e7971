package com.sydetec.droid.maudit.app;

import android.content.Intent;

import com.sydetec.droid.alert.TrackLogger;
import com.sydetec.droid.alert.TrackLoggerFactory;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.sos.AlertFeatureConfig;

/**
 * The Track Me service: started by the tracking alarm, it takes one location fix and sends it to
 * the track contacts.
 */
public class WalkWakeupReceiver extends TrackLoggerFactory {

  public WalkWakeupReceiver() {
    super(AuditStarter.createDefault(), new TrackLocationSender());
  }

  @Override
  protected TrackLogger createTracker() {
    return new TrackLogger(AuditApp.createLicenseChecker());
  }

  @Override
  protected void handleIntent(final Intent intent) {
    // The service holds its own wake lock by now, so the alarm receiver's one is let go.
    AlertFeatureConfig.completeWakefulIntent(intent);
  }
}
