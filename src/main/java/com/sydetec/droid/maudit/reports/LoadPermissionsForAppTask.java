package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.core.db.model.AppPermission;
import com.sydetec.core.db.model.AppRecord;
import com.sydetec.core.db.model.Permission;

import java.util.ArrayList;
import java.util.List;

public class LoadPermissionsForAppTask implements DbTask<String,List<Permission>> {
      @Override
      public List<Permission> run(DbOpener dbOpener,String packageName) {
        List<Permission> list=new ArrayList<Permission>();
        AppRecord appDbEx=new AppRecord();
        appDbEx.setPackageName(packageName);
        AppRecord appDb=(AppRecord)appDbEx.findOne(dbOpener);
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
