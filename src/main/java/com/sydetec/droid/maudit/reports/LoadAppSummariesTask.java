package com.sydetec.droid.maudit.reports;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.core.db.model.AppPermission;
import com.sydetec.core.db.model.AppRecord;
import com.sydetec.core.db.model.Permission;
import com.sydetec.droid.common.list.ListItem;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class LoadAppSummariesTask implements DbTask<String, TreeMap<String,ListItem>> {
  @Override
  public TreeMap<String,ListItem> run(DbOpener dbOpener,String groupName) {
    Permission helpExample=new Permission();
    helpExample.setGroup(groupName);
    
    // A linked set keeps each app once, even when it holds several permissions of the group.
    final Set<Long> appIds=new LinkedHashSet<Long>();
    final List<Permission> helpRows=helpExample.findAll(dbOpener);
    for(Permission helpRow: helpRows){
      AppPermission prHelp=new AppPermission();
      prHelp.setPermission(helpRow);
      List<AppPermission> permAssocs=prHelp.findAll(dbOpener);
      for(AppPermission permAssoc: permAssocs){
        appIds.add(permAssoc.getApp().getId());
      }
    }
    PackageManager packMgr=AppContext.getContext().getPackageManager();
    final TreeMap<String,ListItem> items=new TreeMap<String,ListItem>();
    for(Long appId: appIds){
      AppRecord appHelpEx=new AppRecord();
      appHelpEx.setId(appId);
      AppRecord appHelp=(AppRecord)appHelpEx.findOne(dbOpener);
      Drawable icon=AndroidUtils.getAppIcon(packMgr, appHelp.getPackageName());
      AppPermission perm2app=new AppPermission();
      perm2app.setApp(appHelp);
      ListItem li=new ListItem(appHelp.getLabel(),
                             "Has "+perm2app.count(dbOpener)+" permissions",icon,null);
      li.setPackageName(appHelp.getPackageName());
      // Apps with the same label overwrite each other, keeping the last.
      items.put(appHelp.getLabel(),li);
    }
    return items;
  }
}
