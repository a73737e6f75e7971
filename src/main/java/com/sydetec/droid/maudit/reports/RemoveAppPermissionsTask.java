package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.core.db.model.AppPermission;
import com.sydetec.core.db.model.AppRecord;

public class RemoveAppPermissionsTask implements DbTask<String,Void> {
      @Override
      public Void run(DbOpener dbOpener, String packageName){
        AppRecord appDbEx=new AppRecord();
        appDbEx.setPackageName(packageName);
        AppRecord appDb=(AppRecord)appDbEx.findOne(dbOpener);
        //remove all permissions for this app entry
        AppPermission permAssoc=new AppPermission();
        permAssoc.setApp(appDb);
        permAssoc.delete(dbOpener);
        PermissionCollector.deleteUnusedPermissions(dbOpener);
        return null;
      }
    }
