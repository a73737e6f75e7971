package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.droid.maudit.reports.AppEntry;
import com.sydetec.core.db.model.AppRecord;

import java.util.List;

class ClearDetailsTask implements DbTask<List<AppEntry>,Void> {
  final ReportApiImpl owner;

  ClearDetailsTask(ReportApiImpl o){
    this.owner=o;
  }
  @Override
  public Void run(DbOpener dbOpener, List<AppEntry> newRows){
    // Rows whose app is not found are skipped and not updated.
    for(AppEntry row: newRows){
      AppRecord app=row.getApp().findOne(dbOpener);
      if( app!=null ){
        row.setApp(app);
        row.update(dbOpener);
      }
    }
    return null;
  }
}
