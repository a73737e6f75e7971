package com.sydetec.droid.maudit.reports;

import com.sydetec.database.DatabaseSession;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppPermission;
import com.sydetec.tracking.records.AppInfo;

public class RemoveAppPermissionsTask implements DbTask<String,Void> {
      @Override
      public Void run(DatabaseSession dbOpener, String packageName){
        AppInfo appDbEx=new AppInfo();
        appDbEx.setPackageName(packageName);
        AppInfo appDb=(AppInfo)appDbEx.findOne(dbOpener);
        //remove all permissions for this app entry
        AppPermission permAssoc=new AppPermission();
        permAssoc.setApp(appDb);
        permAssoc.delete(dbOpener);
        PermissionCollector.deleteUnusedPermissions(dbOpener);
        return null;
      }
    }
