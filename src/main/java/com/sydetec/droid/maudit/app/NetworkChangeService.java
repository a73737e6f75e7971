package com.sydetec.droid.maudit.app;

import android.content.Context;
import android.content.Intent;

import com.sydetec.core.LocaleConstants;
import com.sydetec.droid.common.component.CommonIntentService;
import com.sydetec.droid.maudit.admin.AppDataUsage;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.backup.BackupManager;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.NetworkState;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.eventcodes.EventSource;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.util.StatTimer;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Once the network is back, posts it on the EventBus, which stores the data used since the last
 * reading and runs the work that waited for it (uploads and a pending licence fetch); the
 * scheduled sync's alarm (action SYNC) runs the backups chosen and the sync.
 */
public class NetworkChangeService extends CommonIntentService {

  public NetworkChangeService() {
    super("MaConnectivityChangeService", EventSource.INTENT_CONNECTIVITYCHANGE, AuditStarter.createDefault());
  }

  @Override
  public void handleIntent(final Intent intent) {
    if ("SYNC".equals(intent.getAction())) {
      // the scheduled sync (EventBus.scheduleSync), with its backups
      BackupManager.getInstance().backupAndSync();
      return;
    }
    final NetworkState state = new NetworkState();
    if (state.isConnected(getApplicationContext())) {
      EventBus.getInstance().post(state);
    }
  }

  /**
   * Saves each app's bytes since the last reading as a usage row of today, on the network in use:
   * Wi-Fi, else mobile (and roaming too while roaming).
   */
  public static void storeDeltaData(Context context) {
    StatTimer timer = new StatTimer();
    try {
      Collection<AppDataUsage> deltas = AppDataUsage.collectAppUsage(context);
      AnalyticsEvent.INTENT_CONNECTIVITYCHANGE_GETAPPS.tracker.record(timer.finish(deltas.size()));
      timer.restart();
      boolean wifi = AndroidUtils.isWifiConnected(context);
      boolean roaming = !wifi && AndroidUtils.isRoaming(context);
      Integer dayId = Integer.valueOf(new SimpleDateFormat("yyMMdd", LocaleConstants.LOCALE).format(new Date()));
      for (AppDataUsage delta : deltas) {
        AppInfo app = new AppInfo();
        app.setAppPackage(delta.packageName);
        AppInfo saved = ReportApiHolder.getInstance().find(app);
        if (saved == null) {
          ReportApiHolder.getInstance().save(app);
        } else {
          app = saved;
        }
        com.sydetec.tracking.records.AppDataUsage row = new com.sydetec.tracking.records.AppDataUsage();
        row.setApplication(app);
        row.setDayId(dayId);
        if (wifi) {
          row.setWifiDownload(delta.rxBytes);
          row.setWifiUpload(delta.txBytes);
        } else {
          row.setMobileDownload(delta.rxBytes);
          row.setMobileUpload(delta.txBytes);
        }
        if (roaming) {
          row.setRoamingDownload(delta.rxBytes);
          row.setRoamingUpload(delta.txBytes);
        }
        ReportApiHolder.getInstance().save(row);
      }
      AnalyticsEvent.INTENT_CONNECTIVITYCHANGE_STOREDELTADATA.tracker.record(timer.finish(deltas.size()));
    } catch (Exception e) {
      Logger.getLogger(NetworkChangeService.class).error("could not store data usage", e);
    }
  }
}
