package com.sydetec.droid.maudit.app;

import android.content.Intent;

import com.sydetec.droid.common.component.CommonIntentService;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.reports.RemoveAppPermissionsTask;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.guard.model.EventType;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.AppInstall;
import com.sydetec.util.StringUtils;

import java.sql.Timestamp;

/**
 * Records an app's install, update or removal in the app history; a removal drops the app's permissions. The added and removed broadcasts
 * of an update are skipped, as the replaced broadcast records it.
 */
public class AppInstallService extends CommonIntentService {

  public AppInstallService() {
    super("MaAppInstallService", AnalyticsEvent.INTENT_APPINSTALL.info, AuditStarter.createDefault());
  }

  @Override
  public void handleIntent(final Intent intent) {
    final String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
    if (StringUtils.isEmpty(packageName)) {
      return;
    }
    final boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
    final EventType type;
    if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
      type = EventType.UPDATE;
    } else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !replacing) {
      type = EventType.INSTALL;
    } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && !replacing) {
      type = EventType.UNINSTALL;
    } else {
      return;
    }
    final AppInfo example = new AppInfo();
    example.setAppPackage(packageName);
    final AppInfo stored = ReportApiHolder.getInstance().find(example);
    final AppInfo app = stored != null ? stored : example;
    // A removed app has no label left to read; it keeps the one it was stored with.
    if (!type.isUninstall()) {
      app.setAppName(AndroidUtils.getAppName(this, packageName));
    }
    ReportApiHolder.getInstance().save(app);
    if (type.isUninstall()) {
      ReportApiHolder.getInstance().execute(new RemoveAppPermissionsTask(), packageName);
    }
    final AppInstall install = new AppInstall();
    install.setApp(app);
    install.setStatus(type.ordinal());
    install.setDate(new Timestamp(System.currentTimeMillis()));
    ReportApiHolder.getInstance().save(install);
    ReportApiHolder.getInstance().reload();
  }
}
