/*
 * Stores an installed package's requested permissions. collectPermissions reads them from the
 * PackageManager and creates a FeatureRecord for each one not yet stored, with its description,
 * protection level and group label. It then saves an AppPermission linking the package's AppInfo
 * to each record, marked unsynced. deleteUnusedPermissions removes permission rows that no
 * association references. The package's AppInfo should be saved first, because the associations
 * link to it.
 */
package com.sydetec.droid.maudit.reports;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.database.sqlite.SQLiteDatabase;

import com.sydetec.core.db.DbOpener;
import com.sydetec.tracking.records.AppPermission;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.FeatureRecord;
import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class PermissionCollector {
  
  /**
   * When returnIds is true, the set holds the record id of each stored requested permission;
   * otherwise it stays empty. A null PackageManager falls back to the app context's one.
   */
  protected static Set<Long> collectPermissions(PackageManager _packMgr, String packageName, DbOpener helper, boolean returnIds) {
    PackageManager packMgr=_packMgr!=null?_packMgr:AppContext.getContext().getPackageManager();
    Set<Long> ids=new HashSet<Long>();
    // Permissions
    PackageInfo packInfo = null;
    String[] permissions = new String[] {};
    // A package with no requested permissions returns an empty set at once. If the lookup throws,
    // the error is reported and permissions stays an empty array, so the loop below does nothing.
    try{
      packInfo = packMgr.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
      if (packInfo.requestedPermissions!=null && packInfo.requestedPermissions.length>0) {
        permissions=packInfo.requestedPermissions; 
      }
      else{
        return ids;
      }
    }
    catch(Exception e){
      ErrorCode.ERROR_GETTING_PERMISSIONS_FORAPP.reporter.report(getLogger(),e);
    }
    if( permissions!=null ){
      for(String permission:permissions){
        FeatureRecord perm=new FeatureRecord();
        perm.setName(permission);
        FeatureRecord q=perm.findSelf(helper);
        // Only a permission not yet stored is looked up and described; an existing record is
        // reused, so its description, level and group are not refreshed.
        if( q==null ){
          perm=new FeatureRecord();
          perm.setName(permission);
          
          PermissionInfo permInfo=null;
          try {
            permInfo = packMgr.getPermissionInfo(permission, PackageManager.GET_PERMISSIONS);
          }
          catch (PackageManager.NameNotFoundException e) {
            PermissionCollector.getLogger().error(e);
            // A permission the system cannot describe is skipped completely: it gets no record and
            // no association.
            continue;
          }
          String protectionLevelStr = "";
          // Only the base bits of protectionLevel choose the label, so extra flag bits are
          // ignored. Any other base value leaves the level as an empty string.
          switch(permInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) {
          case PermissionInfo.PROTECTION_DANGEROUS:
            protectionLevelStr = "Dangerous";
            break;
          case PermissionInfo.PROTECTION_NORMAL:
            protectionLevelStr = "Normal";
            break;
          case PermissionInfo.PROTECTION_SIGNATURE:
            protectionLevelStr = "Signature";
            break;
          case PermissionInfo.PROTECTION_SIGNATURE_OR_SYSTEM:
            protectionLevelStr = "System";
            break;
          default:
            break;
          }

          String descr=AndroidUtils.getPermissionDescription(packMgr, permission);
          perm.setDescription(descr);
          perm.setProtectionLevel(protectionLevelStr);
          // We need to retrieve the group info to get its name, as well
          String groupName = permInfo.group;
          // The group is stored by its display label. Without a label it falls back to the group's
          // name; if the lookup fails or the result is empty, the raw group name is used. A
          // permission with no group gets an empty string.
          if(StringUtils.isEmpty(groupName)) {
            groupName="";
          }
          else {
            String permGroupLabel = null;
            try {
              PermissionGroupInfo permGroup = packMgr.getPermissionGroupInfo(groupName, 0);
              CharSequence groupLabel = permGroup.loadLabel(packMgr);
              if(groupLabel == null) {
                permGroupLabel = permGroup.name;
              }
              else {
                permGroupLabel = String.valueOf(groupLabel);
              }
            }
            catch(PackageManager.NameNotFoundException e) {
              PermissionCollector.getLogger().error(e);
            }
            if( !StringUtils.isNotEmpty(permGroupLabel)){
              permGroupLabel=groupName;
            }
            groupName=permGroupLabel;
          }
          perm.setGroup(groupName);
          perm.save(helper);
          // Re-read by name so q holds the stored record, including its id.
          q=perm.findSelf(helper);
        }
        if( returnIds ) ids.add(q.getId());

        final AppInfo appDB;
        {
          AppInfo appForPackage=new AppInfo();
          appForPackage.setAppPackage(packageName);
          appDB=appForPackage.findSelf(helper);
        }

        AppPermission perm2app=new AppPermission();
        perm2app.setApp(appDB);
        perm2app.setPermission(q);
        AppPermission permAssoc=perm2app.findSelf(helper);
        // Only a new association gets a creation time, so an existing one keeps its date. Either
        // way it is marked unsynced and saved.
        if( permAssoc == null ){
          permAssoc=new AppPermission();
          permAssoc.setApp(appDB);
          permAssoc.setPermission(q);
          permAssoc.setCreateDate(new Timestamp(System.currentTimeMillis()));
        }
        permAssoc.setSynced(false);
        permAssoc.save(helper);
      }
    }
    return ids;
  }

  static Logger getLogger() {
    return Logger.getLogger("PermissionInfoDbHelper");
  }
  static void deleteUnusedPermissions(DbOpener helper){
    //remove all the permissions that are not pointed to by any application
    String deleteWhereClause="id not in (select permission_id from mb_ma_app_permission_assoc)";
    SQLiteDatabase db=helper.getDatabase();
    int deleteCount=db.delete("mb_ma_permission",deleteWhereClause, null);
    getLogger().info("app specific permissions deleted count - "+deleteCount);
  }


}
