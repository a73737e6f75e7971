/*
 * Database task that loads every AppPermission association and saves each one with synced set to
 * false, so all of them count as not yet synced. It takes no input and returns null.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppPermission;

import java.util.List;

public class ClearAllPermissionFlagsTask implements DbTask<Void,Void> {
      @Override
      public Void run(DbOpener dbOpener, Void na){
        // set all flags to false
        AppPermission prDBEx = new AppPermission();
        List<AppPermission> prs= prDBEx.listAll(dbOpener);
        for(AppPermission pr : prs ) {
          pr.setSynced(false);
          pr.save(dbOpener);
        }
        return null;
      }
    }
