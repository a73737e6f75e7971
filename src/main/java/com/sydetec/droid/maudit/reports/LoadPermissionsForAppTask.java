/*
 * Returns the FeatureRecords linked to one package. It finds the package's AppInfo, lists that
 * app's AppPermission associations and looks up the permission record of each one. An unknown
 * package gives an empty list.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppPermission;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.FeatureRecord;

import java.util.ArrayList;
import java.util.List;

public class LoadPermissionsForAppTask implements DbTask<String,List<FeatureRecord>> {
      @Override
      public List<FeatureRecord> run(DbOpener dbOpener,String packageName) {
        List<FeatureRecord> list=new ArrayList<FeatureRecord>();
        AppInfo appDbEx=new AppInfo();
        appDbEx.setAppPackage(packageName);
        AppInfo appDb=appDbEx.findSelf(dbOpener);
        if( appDb!=null ){
          AppPermission permAssoc=new AppPermission();
          permAssoc.setApp(appDb);
          List<AppPermission> permAssocs=permAssoc.listAll(dbOpener);
          for(AppPermission pp: permAssocs){
            // Adds one entry per association, in the order listAll returns them.
            list.add(pp.getPermission().findSelf(dbOpener));
          }
        }
        return list;
      }
}
