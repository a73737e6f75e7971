/*
 * Adapts the app's settings and managers to the ScreenMonitorSettings interface used by the SOS
 * monitor service. Shake detection is started and stopped through AlertServiceManager, and network
 * monitoring through NetworkMonitor. The expiry check decides isFinished. The power-press settings
 * supply the click count and duration.
 */
package com.sydetec.droid.maudit.app;

import android.content.Context;

import com.sydetec.droid.alert.ScreenMonitorSettings;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ExpiryManager;
import com.sydetec.droid.maudit.sos.AlertManager;
import com.sydetec.droid.maudit.sos.AlertServiceManager;
import com.sydetec.droid.maudit.sos.NetworkMonitor;
import com.sydetec.droid.util.AppContext;

class MonitoringServiceCallbacks implements ScreenMonitorSettings {

  @Override
  public void stop() {
    AlertServiceManager.getInstance().stopShakeDetection();
  }

  @Override
  public void markNotified(Context ctx) {
    // uses the application context rather than the given one
    AlertManager.getInstance().start(AppContext.get());
  }

  @Override
  public void release() {
    NetworkMonitor.getInstance().stop();
  }

  @Override
  public int getNotificationId() {
    // A fixed notification id of 1000 is used on every call.
    return 1000;
  }

  @Override
  public void startScreenMonitoring() {
    AlertServiceManager.getInstance().startShakeDetection();
  }

  @Override
  public void startSensorMonitoring() {
    NetworkMonitor.getInstance().start();
  }

  @Override
  public boolean isFinished() {
    // Calls handleExpiry on every check and returns its result.
    return ExpiryManager.getInstance().handleExpiry();
  }

  @Override
  public boolean isScreenMonitorEnabled() {
    return AuditApp.getSettings().isShakeToAlarmEnabled();
  }

  @Override
  public boolean isScreenCountingEnabled() {
    return AuditApp.getSettings().isPressPowerToAlarmEnabled();
  }

  @Override
  public int getDuration() {
    // The maximum power sensitivity setting serves as the duration.
    return AuditApp.getSettings().getPowerSensitivityMax();
  }

  @Override
  public int getRequiredClicks() {
    // The minimum power sensitivity setting serves as the required click count.
    return AuditApp.getSettings().getPowerSensitivityMin();
  }

  @Override
  public int getIconResId() {
    return AppLabels.Icon.getResId(AppContext.get());
  }

}
