/*
 * Builds the list rows for one feature group. It finds every FeatureRecord in the group and
 * collects the ids of apps linked to any of them through AppPermission. It then makes one row per
 * app with its icon, its total permission count and its package as the tag. The TreeMap keys and
 * sorts the rows by app name.
 */
package com.sydetec.droid.maudit.reports;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.tracking.records.AppPermission;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.FeatureRecord;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class LoadAppSummariesTask implements DbTask<String, TreeMap<String,ListItem>> {
  @Override
  public TreeMap<String,ListItem> run(DbOpener dbOpener,String groupName) {
    FeatureRecord helpExample=new FeatureRecord();
    helpExample.setGroup(groupName);
    
    // A LinkedHashSet, so an app linked to several permissions in the group yields one row.
    final Set<Long> appIds=new LinkedHashSet<Long>();
    final List<FeatureRecord> helpRows=helpExample.listAll(dbOpener);
    for(FeatureRecord helpRow: helpRows){
      AppPermission prHelp=new AppPermission();
      prHelp.setPermission(helpRow);
      List<AppPermission> permAssocs=prHelp.listAll(dbOpener);
      for(AppPermission permAssoc: permAssocs){
        appIds.add(permAssoc.getApp().getId());
      }
    }
    PackageManager packMgr=AppContext.getContext().getPackageManager();
    final TreeMap<String,ListItem> items=new TreeMap<String,ListItem>();
    for(Long appId: appIds){
      AppInfo appHelpEx=new AppInfo();
      appHelpEx.setId(appId);
      AppInfo appHelp=appHelpEx.findSelf(dbOpener);
      Drawable icon=AndroidUtils.getAppIcon(packMgr, appHelp.getAppPackage());
      AppPermission perm2app=new AppPermission();
      perm2app.setApp(appHelp);
      // The count covers all of the app's permission associations, not only those in this group.
      ListItem li=new ListItem(appHelp.getAppName(),
                             "Has "+perm2app.countAll(dbOpener)+" permissions",icon,null);
      li.setTag(appHelp.getAppPackage());
      // Apps with the same name share a key, so the later one replaces the earlier row.
      items.put(appHelp.getAppName(),li);
    }
    return items;
  }
}
