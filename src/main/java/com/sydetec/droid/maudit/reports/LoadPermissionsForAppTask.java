package com.sydetec.droid.maudit.reports;

import com.sydetec.database.DatabaseSession;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppPermission;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.FeatureRecord;

import java.util.ArrayList;
import java.util.List;

public class LoadPermissionsForAppTask implements DbTask<String,List<FeatureRecord>> {
      @Override
      public List<FeatureRecord> run(DatabaseSession dbOpener,String packageName) {
        List<FeatureRecord> list=new ArrayList<FeatureRecord>();
        AppInfo appDbEx=new AppInfo();
        appDbEx.setPackageName(packageName);
        AppInfo appDb=(AppInfo)appDbEx.findOne(dbOpener);
        if( appDb!=null ){
          AppPermission permAssoc=new AppPermission();
          permAssoc.setApp(appDb);
          List<AppPermission> permAssocs=permAssoc.findAll(dbOpener);
          for(AppPermission pp: permAssocs){
            list.add(pp.getPermission().findOne(dbOpener));
          }
        }
        return list;
      }
}
