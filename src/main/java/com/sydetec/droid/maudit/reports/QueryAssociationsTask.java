/*
 * Database task that lists every AppInstall row and replaces each one's app with the AppInfo
 * loaded from the database before returning the list.
 */
package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppInstall;

import java.util.List;

class QueryAssociationsTask implements DbTask<Void,List<AppInstall>> {
  final ReportApiImpl owner;

  QueryAssociationsTask(ReportApiImpl owner){
    this.owner=owner;
  }
  @Override
  public List<AppInstall> run(DbOpener dbOpener, final Void na){
    List<AppInstall> list=new AppInstall().listAll(dbOpener); 
    for(AppInstall assoc: list){
      assoc.setApp(assoc.getApp().load(dbOpener));
    }
    return list;
  }
}
