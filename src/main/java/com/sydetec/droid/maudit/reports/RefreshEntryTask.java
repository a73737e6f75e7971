package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.droid.maudit.reports.AppEntry;

class RefreshEntryTask implements DbTask<Void,Void> {
  final ReportApiImpl owner;
  final AppEntry entry;


  RefreshEntryTask(ReportApiImpl o, AppEntry argEntry){
    this.owner=o;
    this.entry=argEntry;
  }
  @Override
  public Void run(DbOpener dbOpener, Void na) {
    // The refreshed app is set before save so the saved entry points to it.
    entry.setApp(entry.getApp().refresh(dbOpener));
    entry.save(dbOpener);
    return null;
  }
}
