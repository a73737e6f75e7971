/*
 * Database task that stores the requested permissions of one package. It first checks that the
 * package already has an AppInfo row; if not, it logs an error and stores nothing.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppInfo;

public class CollectPermissionsTask implements DbTask<String,Void> {
      @Override
      public Void run(DbOpener dbOpener, String packageName) {
        AppInfo appDbEx=new AppInfo();
        appDbEx.setAppPackage(packageName);
        AppInfo appDb=appDbEx.findSelf(dbOpener);
        if( appDb==null ){
          PermissionCollector.getLogger().error("write app install obj before collecting permissions");
        }
        else {
          // A null PackageManager makes the collector use the app context's one, and false means
          // no ids are gathered.
          PermissionCollector.collectPermissions(null, packageName, dbOpener,false);
        }
        return null;
      }
}
