package com.sydetec.droid.maudit.app;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.util.ErrorLogger;

/**
 * Watches the app in the foreground about once a second and puts the blocked-app screen over an
 * app that parental control or the enterprise policy blocks. An app unlocked with the parental
 * password stays open until the user has been in it and moved on to another app.
 */
public class ThreatMonitorService extends Service implements Runnable {

  private static final long CHECK_INTERVAL = 1000L;

  private static String unblockedPackage;
  private static boolean unblockedShown;

  private Handler handler;

  static synchronized void unblock(final String packageName) {
    unblockedPackage = packageName;
    unblockedShown = false;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    handler.removeCallbacks(this);
    handler.post(this);
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    handler.removeCallbacks(this);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(final Intent intent) {
    return null;
  }

  @Override
  public void run() {
    try {
      checkForegroundApp(foregroundPackage(this));
    } catch (final Throwable t) {
      ErrorLogger.printIfPresent(t);
    }
    handler.postDelayed(this, CHECK_INTERVAL);
  }

  /**
   * Shows the blocked-app screen when packageName is blocked. Returns true when it was shown.
   */
  boolean checkForegroundApp(final String packageName) {
    if (packageName == null || packageName.equals(getPackageName())) {
      return false;
    }
    synchronized (ThreatMonitorService.class) {
      if (packageName.equals(unblockedPackage)) {
        unblockedShown = true;
        return false;
      }
      // The unlock ends once the user has left the unlocked app for another one.
      if (unblockedShown) {
        unblockedPackage = null;
        unblockedShown = false;
      }
    }
    final AppSettings settings = AuditApp.getSettings();
    if (settings.isEnterpriseApp() && settings.isBlockedApp(packageName)) {
      showBlockedScreen(packageName, true);
      return true;
    }
    // Safe browsing, like app blocking, applies only while parental control is on (its password
    // set), as the safe browsing screen warns; the blocked browser asks for that password.
    final boolean parentalControlOn = settings.hasScreenLockPassword();
    final boolean appBlocked = settings.isAppBlockingEnabled() && parentalControlOn
        && ReportSettingsRegistry.getInstance().getSelectedApps().contains(packageName);
    if (appBlocked || (parentalControlOn && settings.isBlockedBrowser(packageName))) {
      showBlockedScreen(packageName, false);
      return true;
    }
    return false;
  }

  private void showBlockedScreen(final String packageName, final boolean byAdmin) {
    final Intent intent = new Intent(this, AuditApp.getMonitor().alertActivity);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("enterpriseBlock", byAdmin);
    intent.putExtra("blockedPkg", packageName);
    startActivity(intent);
  }

  /**
   * The package of the last activity moved to the foreground in the past minute, from the usage
   * events (needs usage access).
   */
  static String foregroundPackage(final Context context) {
    final UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    if (usm == null) {
      return null;
    }
    final long now = System.currentTimeMillis();
    final UsageEvents events = usm.queryEvents(now - 60000L, now);
    final UsageEvents.Event event = new UsageEvents.Event();
    String packageName = null;
    while (events != null && events.hasNextEvent()) {
      events.getNextEvent(event);
      if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
        packageName = event.getPackageName();
      }
    }
    return packageName;
  }
}
