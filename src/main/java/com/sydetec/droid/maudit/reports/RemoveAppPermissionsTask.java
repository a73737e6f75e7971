/*
 * Database task that deletes every AppPermission association of one package, found through its
 * AppInfo. It then removes permission records that no association still references.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppPermission;
import com.sydetec.tracking.records.AppInfo;

public class RemoveAppPermissionsTask implements DbTask<String,Void> {
      @Override
      public Void run(DbOpener dbOpener, String packageName){
        AppInfo appDbEx=new AppInfo();
        appDbEx.setAppPackage(packageName);
        AppInfo appDb=appDbEx.findSelf(dbOpener);
        //remove all permissions for this app entry
        AppPermission permAssoc=new AppPermission();
        permAssoc.setApp(appDb);
        permAssoc.deleteAll(dbOpener);
        // Must run after the delete, or the permissions this app alone used would still look
        // referenced.
        PermissionCollector.deleteUnusedPermissions(dbOpener);
        return null;
      }
    }
