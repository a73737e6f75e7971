package com.sydetec.droid.maudit.reports;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.droid.maudit.reports.AppEntry;

import java.util.List;

class QueryAssociationsTask implements DbTask<Void,List<AppEntry>> {
  final ReportApiImpl owner;

  QueryAssociationsTask(ReportApiImpl owner){
    this.owner=owner;
  }
  @Override
  public List<AppEntry> run(DbOpener dbOpener, final Void na){
    List<AppEntry> list=new AppEntry().findAll(dbOpener); 
    for(AppEntry assoc: list){
      assoc.setApp(assoc.getApp().load(dbOpener));
    }
    return list;
  }
}
