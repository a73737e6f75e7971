/*
 * Database task that looks up the app of each given AppInstall in the database. When the app is
 * found, the install is relinked to that stored AppInfo and saved. Installs whose app is not found
 * are skipped.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppInstall;
import com.sydetec.tracking.records.AppInfo;

import java.util.List;

class ClearDetailsTask implements DbTask<List<AppInstall>,Void> {
  final ReportApiImpl owner;

  ClearDetailsTask(ReportApiImpl o){
    this.owner=o;
  }
  @Override
  public Void run(DbOpener dbOpener, List<AppInstall> newRows){
    for(AppInstall row: newRows){
      AppInfo app=row.getApp().findSelf(dbOpener);
      if( app!=null ){
        row.setApp(app);
        row.save(dbOpener);
      }
    }
    return null;
  }
}
