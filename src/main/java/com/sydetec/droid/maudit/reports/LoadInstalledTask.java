/*
 * Database task that loads every AppInstall row and replaces each install's app with the AppInfo
 * loaded from the database. Callers get installs with their app details filled in.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppInstall;

import java.util.List;

class LoadInstalledTask implements DbTask<Void,List<AppInstall>> {
  final ReportApiImpl owner;

  LoadInstalledTask(ReportApiImpl _owner){
    owner=_owner;
  }
  @Override
  public List<AppInstall> run(DbOpener dbOpener, final Void na) {
    List<AppInstall> list=new AppInstall().listAll(dbOpener);
    for(AppInstall pa: list)
      pa.setApp(pa.getApp().load(dbOpener));
    return list;
  }
}
