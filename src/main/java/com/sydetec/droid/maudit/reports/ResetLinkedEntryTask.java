package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.droid.maudit.reports.AppEntry;

class ResetLinkedEntryTask implements DbTask<AppEntry,Void> {
  final ReportApiImpl owner;

  ResetLinkedEntryTask(ReportApiImpl o){
    this.owner=o;
  }
  @Override
  public Void run(DbOpener dbOpener, AppEntry entry){
    // The entry's app is resolved first so the lookup for the linked entry matches on it; no match
    // means no update.
    entry.setApp(entry.getApp().findOne(dbOpener));
    AppEntry linked=(AppEntry)entry.findOne(dbOpener);
    if( linked!=null ){
      linked.update(dbOpener);
    }
    return null;
  }
}
