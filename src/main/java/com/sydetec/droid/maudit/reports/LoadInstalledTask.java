package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.core.db.model.InstalledApp;

import java.util.List;

class LoadInstalledTask implements DbTask<Void,List<InstalledApp>> {
  final ReportApiImpl owner;

  LoadInstalledTask(ReportApiImpl _owner){
    owner=_owner;
  }
  @Override
  public List<InstalledApp> run(DbOpener dbOpener, final Void na) {
    List<InstalledApp> list=new InstalledApp().findAll(dbOpener);
    for(InstalledApp pa: list)
      pa.setApp(pa.getApp().load(dbOpener));
    return list;
  }
}
