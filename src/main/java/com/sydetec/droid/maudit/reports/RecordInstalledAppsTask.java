package com.sydetec.droid.maudit.reports;

import android.content.pm.PackageManager;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.core.db.model.AppEvent;
import com.sydetec.core.db.model.AppRecord;
import com.sydetec.core.events.model.EventType;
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

      AppRecord appDbHelpEx=new AppRecord();
      appDbHelpEx.setPackageName((entry.getPackageName()));
      AppRecord appDbHelp=(AppRecord)appDbHelpEx.findOne(dbOpener);
      if( appDbHelp == null ){
        appDbHelp=new AppRecord();
        appDbHelp.setPackageName(entry.getPackageName());
      }
      appDbHelp.setLabel(entry.getLabel());
      appDbHelp.setCategory(entry.getCategory());
      // Saved before the event and permissions so both can point to it.
      appDbHelp.save(dbOpener);

      {
        AppEvent appInstallReturn=new AppEvent();
        appInstallReturn.setApp(appDbHelp);
        appInstallReturn.setEventType((int)EventType.INSTALL.ordinal());
        // The event time is taken from the entry's data-used value as epoch milliseconds.
        Timestamp syncTs=new Timestamp(entry.getDataUsed());
        appInstallReturn.setTime(syncTs);
        appInstallReturn.save(dbOpener);
      }
      PermissionCollector.collectPermissions(packMgr, entry.getPackageName(), dbOpener,false);
    }
    return null;
  }
}
