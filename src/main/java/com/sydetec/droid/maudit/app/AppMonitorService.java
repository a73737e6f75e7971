package com.sydetec.droid.maudit.app;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sydetec.core.LocaleConstants;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.tracking.records.AppDayUsage;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.util.ErrorLogger;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * Records app usage for App Usage: each time another app comes to the foreground, the time spent
 * in the previous one is saved as a usage row of its day.
 */
public class AppMonitorService extends Service implements Runnable {

  private static final long CHECK_INTERVAL = 5000L;

  private Handler handler;
  private String currentPackage;
  private long currentStart;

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
    recordSession(System.currentTimeMillis());
    super.onDestroy();
  }

  @Override
  public IBinder onBind(final Intent intent) {
    return null;
  }

  @Override
  public void run() {
    try {
      final String packageName = ThreatMonitorService.foregroundPackage(this);
      if (packageName != null && !packageName.equals(currentPackage)) {
        final long now = System.currentTimeMillis();
        recordSession(now);
        currentPackage = packageName;
        currentStart = now;
      }
    } catch (final Throwable t) {
      ErrorLogger.printIfPresent(t);
    }
    handler.postDelayed(this, CHECK_INTERVAL);
  }

  /**
   * Saves the session of the current app, from its start to the given time, under the day it
   * started.
   */
  void recordSession(final long end) {
    if (currentPackage == null) {
      return;
    }
    AppInfo example = new AppInfo();
    example.setAppPackage(currentPackage);
    AppInfo app = ReportApiHolder.getInstance().find(example);
    if (app == null) {
      app = example;
      app.setAppName(AndroidUtils.getAppName(this, currentPackage));
      ReportApiHolder.getInstance().save(app);
    }
    final AppDayUsage usage = new AppDayUsage();
    usage.setApp(app);
    usage.setStartTime(new Timestamp(currentStart));
    usage.setEndTime(new Timestamp(end));
    usage.setDayId(Integer.valueOf(new SimpleDateFormat("yyMMdd", LocaleConstants.LOCALE).format(currentStart)));
    usage.setSynced(false);
    ReportApiHolder.getInstance().save(usage);
    currentPackage = null;
  }
}
