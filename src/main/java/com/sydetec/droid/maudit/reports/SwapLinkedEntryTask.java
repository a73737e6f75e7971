package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.droid.maudit.reports.AppEntry;

class SwapLinkedEntryTask implements DbTask<AppEntry,AppEntry> {
  final ReportApiImpl owner;

  SwapLinkedEntryTask(ReportApiImpl o){
    this.owner=o;
  }
  @Override
  public AppEntry run(DbOpener dbOpener, AppEntry entry){
    entry.setApp(entry.getApp().findOne(dbOpener));
    AppEntry linked=(AppEntry)entry.findOne(dbOpener);
    if( linked!=null ){
      linked.setApp(linked.getApp().load(dbOpener));
    }
    return linked;
  }
}
