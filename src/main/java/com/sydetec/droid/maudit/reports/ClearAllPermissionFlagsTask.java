package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.core.db.model.AppPermission;

import java.util.List;

public class ClearAllPermissionFlagsTask implements DbTask<Void,Void> {
      @Override
      public Void run(DbOpener dbOpener, Void na){
        // set all flags to false
        AppPermission prDBEx = new AppPermission();
        List<AppPermission> prs= prDBEx.findAll(dbOpener);
        for(AppPermission pr : prs ) {
          pr.setFlagged(false);
          pr.save(dbOpener);
        }
        return null;
      }
    }
