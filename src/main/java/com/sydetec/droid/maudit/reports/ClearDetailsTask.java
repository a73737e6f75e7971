package com.sydetec.droid.maudit.reports;

import com.sydetec.database.DatabaseSession;
import com.sydetec.core.db.DbTask;
import com.sydetec.droid.maudit.reports.AppEntry;
import com.sydetec.tracking.records.AppInfo;

import java.util.List;

class ClearDetailsTask implements DbTask<List<AppEntry>,Void> {
  final ReportApiImpl owner;

  ClearDetailsTask(ReportApiImpl o){
    this.owner=o;
  }
  @Override
  public Void run(DatabaseSession dbOpener, List<AppEntry> newRows){
    // Rows whose app is not found are skipped and not updated.
    for(AppEntry row: newRows){
      AppInfo app=row.getApp().findOne(dbOpener);
      if( app!=null ){
        row.setApp(app);
        row.update(dbOpener);
      }
    }
    return null;
  }
}
