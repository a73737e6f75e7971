/*
 * Database task that relinks the given install to its stored AppInfo and finds the matching stored
 * AppInstall. When one is found, that stored row is saved as loaded; nothing is returned.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppInstall;

class ResetLinkedEntryTask implements DbTask<AppInstall,Void> {
  final ReportApiImpl owner;

  ResetLinkedEntryTask(ReportApiImpl o){
    this.owner=o;
  }
  @Override
  public Void run(DbOpener dbOpener, AppInstall entry){
    entry.setApp(entry.getApp().findSelf(dbOpener));
    AppInstall linked=entry.findSelf(dbOpener);
    if( linked!=null ){
      linked.save(dbOpener);
    }
    return null;
  }
}
