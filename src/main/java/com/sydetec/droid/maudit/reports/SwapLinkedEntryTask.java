/*
 * Database task that relinks the given install to its stored AppInfo and finds the matching stored
 * AppInstall. It returns that install with its app loaded, or null when none matches.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppInstall;

class SwapLinkedEntryTask implements DbTask<AppInstall,AppInstall> {
  final ReportApiImpl owner;

  SwapLinkedEntryTask(ReportApiImpl o){
    this.owner=o;
  }
  @Override
  public AppInstall run(DbOpener dbOpener, AppInstall entry){
    entry.setApp(entry.getApp().findSelf(dbOpener));
    AppInstall linked=entry.findSelf(dbOpener);
    if( linked!=null ){
      linked.setApp(linked.getApp().load(dbOpener));
    }
    return linked;
  }
}
