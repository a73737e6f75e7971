/*
 * Stores each non-system app from a list of usage entries. It creates or updates the app's AppInfo
 * with the entry's label, and saves an AppInstall with INSTALL status dated at the entry's install
 * time. It then collects the app's permissions.
 */
package com.sydetec.droid.maudit.reports;

import android.content.pm.PackageManager;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppInstall;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.guard.model.EventType;
import com.sydetec.droid.maudit.device.AppUsageEntry;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.sql.Timestamp;
import java.util.List;

public class RecordInstalledAppsTask implements DbTask<List<AppUsageEntry>,Void> {
  @Override
  public Void run(DbOpener dbOpener,List<AppUsageEntry> usageEntries){
    PackageManager packMgr = AppContext.getContext().getPackageManager();
    for(AppUsageEntry entry:usageEntries){
      boolean isSystemPackage=AndroidUtils.isSystemPackage(packMgr, entry.getPackageName());
      if( isSystemPackage ){
        continue;
      }

      AppInfo appDbHelpEx=new AppInfo();
      appDbHelpEx.setAppPackage((entry.getPackageName()));
      AppInfo appDbHelp=appDbHelpEx.findSelf(dbOpener);
      if( appDbHelp == null ){
        appDbHelp=new AppInfo();
        appDbHelp.setAppPackage(entry.getPackageName());
      }
      appDbHelp.setAppName(entry.getLabel());
      // Saved before the install record and the permission collection, because both link to this
      // AppInfo, and collectPermissions looks it up by package.
      appDbHelp.save(dbOpener);

      {
        // A new AppInstall object is built for each entry rather than looked up first.
        AppInstall appInstallReturn=new AppInstall();
        appInstallReturn.setApp(appDbHelp);
        // The status stores the enum's ordinal, so reordering EventType changes what stored values
        // mean.
        appInstallReturn.setStatus(EventType.INSTALL.ordinal());
        // The event time is the entry's install time.
        Timestamp syncTs=new Timestamp(entry.getInstallTime());
        appInstallReturn.setDate(syncTs);
        appInstallReturn.save(dbOpener);
      }
      PermissionCollector.collectPermissions(packMgr, entry.getPackageName(), dbOpener,false);
    }
    return null;
  }
}
