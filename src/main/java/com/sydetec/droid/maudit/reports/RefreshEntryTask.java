/*
 * Database task bound to one AppInstall at construction. Running it replaces the install's app
 * with the stored AppInfo found by findSelf, then saves the install.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppInstall;

class RefreshEntryTask implements DbTask<Void,Void> {
  final ReportApiImpl owner;
  final AppInstall entry;


  RefreshEntryTask(ReportApiImpl o, AppInstall argEntry){
    this.owner=o;
    this.entry=argEntry;
  }
  @Override
  public Void run(DbOpener dbOpener, Void na) {
    entry.setApp(entry.getApp().findSelf(dbOpener));
    entry.save(dbOpener);
    return null;
  }
}
