/*
 * Turns an installed package into a serializable value holding its label, package, version, source
 * path and, on request, its requested permissions, all read from PackageManager data. Static
 * loaders walk the installed packages and return insertion-ordered maps keyed by package name or
 * by label. They skip non-user apps, except when the map is keyed by package name. The
 * signature-side AppInfo is built lazily on the first getApkInfo call and cached in the instance,
 * so later calls reuse the same object.
 */
package com.sydetec.droid.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;

import com.sydetec.eventcodes.ErrorCode;

import com.sydetec.util.ErrorLogger;
import com.sydetec.util.HashUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public class AppInfo implements Serializable {

  public final String                label;
  public final String                packageName;
  public final String                versionName;
  public final int                   versionCode;
  public final String                sourceDir;
  /**
   * Package name and version name joined by a dot: "com.x.y" with "2.1" gives "com.x.y.2.1", and a
   * null versionName gives "com.x.y.null".
   */
  public final String                key;
  /**
   * Short permission names, sorted and without duplicates; the set stays empty unless the
   * constructor is asked for permissions, and also when that lookup fails.
   */
  public final Set<String>           permissions = new TreeSet<String>();
  private com.sydetec.core.signature.AppInfo                    apkInfo;
  
  /**
   * With getLabel false the label is empty, which matters for label-keyed maps, since every such
   * entry would then share the key "".
   */
  public AppInfo(PackageManager pm, PackageInfo p, boolean getPermissions, boolean getLabel) {
    if (getLabel) {
      this.label = p.applicationInfo.loadLabel(pm).toString();
    } else {
      this.label = "";
    }
    this.packageName = p.packageName;
    this.versionName = p.versionName;
    this.versionCode = p.versionCode;
    this.sourceDir = p.applicationInfo.publicSourceDir;
    this.key = p.packageName + "." + p.versionName;

    if (getPermissions) {
      String[] requestedPermissions = null;
      try {
        // A second lookup is needed because the PackageInfo passed in may have been fetched
        // without GET_PERMISSIONS, as the static loaders do with flag 0.
        PackageInfo info = pm.getPackageInfo(p.packageName, PackageManager.GET_PERMISSIONS);
        requestedPermissions = info.requestedPermissions;
      } catch (PackageManager.NameNotFoundException e) {
        ErrorCode.NAME_NOT_FOUND.info.report();
        logger().error("Counld not get permissions for " + label + ", " + packageName, e);
      }
      if (requestedPermissions != null) {
        for (String perm : requestedPermissions) {
          // Only the text after the last dot is kept, so "android.permission.INTERNET" becomes
          // "INTERNET"; a name with no dot, or whose only dot is its first character, is kept
          // whole.
          int index = perm.lastIndexOf('.');
          if (index > 0) {
            perm = perm.substring(index + 1);
          }
          permissions.add(perm);
        }
      }
    }
  }
  

  /**
   * Returns null instead of throwing when the package is not installed or any other error occurs;
   * callers treat null as "not installed".
   */
  public static AppInfo forPackage(String packageName) {
	  AppInfo info = null;
      Context ctx = AppContext.getContext();
      PackageManager pm = ctx.getPackageManager(); 
      try {
    	  PackageInfo pi = pm.getPackageInfo(packageName, 0);
   		  info = new AppInfo(pm, pi, false, true);
      } catch (Throwable t) {
    	  ErrorLogger.printIfPresent(t);
      } 
      return info;
  }
  
  public static LinkedHashMap<String, AppInfo> getInstalledApps(PackageManager pm, boolean getLabel) {
    LinkedHashMap<String, AppInfo> map = new LinkedHashMap<String, AppInfo>();
    List<PackageInfo> packageList = pm.getInstalledPackages(0);
    for (PackageInfo p : packageList) {
      // The map holds only packages for which AndroidUtils.isUserApp is true, keyed by package
      // name, and never loads permissions.
      if (!AndroidUtils.isUserApp(p)) {
        continue;
      }
      AppInfo appInfo = new AppInfo(pm, p, false, getLabel);
      map.put(appInfo.packageName, appInfo);
    }
    return map;
  }

  public static LinkedHashMap<String, AppInfo> getInstalledAppMap(PackageManager pm, boolean byPackageName, boolean getPermissions) {
    return loadApps(pm, byPackageName, getPermissions, true);
  }
  
  private static LinkedHashMap<String, AppInfo> loadApps(PackageManager pm, boolean byPackageName, boolean getPermissions, boolean label) {
    LinkedHashMap<String, AppInfo> map = new LinkedHashMap<String, AppInfo>();
    List<PackageInfo> packageList = pm.getInstalledPackages(0);
    for (PackageInfo p : packageList) {
      // Keying by package name includes every installed package. Keying by label keeps only user
      // apps, and two apps with the same label collapse into one entry: the later app takes the
      // earlier app's position.
      if (!byPackageName && !AndroidUtils.isUserApp(p)) {
        continue;
      }
      AppInfo appInfo = new AppInfo(pm, p, getPermissions, label);
      if (byPackageName) {
        map.put(appInfo.packageName, appInfo);
      } else {
        map.put(appInfo.label, appInfo);
      }
    }
    return map;
  }

  private static Logger logger() {
    return Logger.getLogger("InstalledApp");
  }

  public Drawable getIcon(Context ctx) {
    return AndroidUtils.getAppIcon(ctx, packageName);
  }

  public boolean isWhitelisted() {
    return WhitelistEntry.isWhitelisted(this);
  }

  public com.sydetec.core.signature.AppInfo getApkInfo(Context context) {
    // Built only once; after that the instance returns the cached value, even if the package
    // changes later.
    if(apkInfo==null) {
      apkInfo = new com.sydetec.core.signature.AppInfo();
      apkInfo.setAppName(label);
      apkInfo.setPackageName(packageName);
      apkInfo.setVersionCode(""+versionCode);
      apkInfo.setVersion(versionName);
      apkInfo.setInstaller(sourceDir);
      // The signer stays empty when signatures cannot be read or hashed, so callers get an object
      // either way.
      apkInfo.setSigner("");

      long start = System.currentTimeMillis();
      Signature[] signatures = null;
      try {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        signatures = packageInfo.signatures;
      } catch (PackageManager.NameNotFoundException e) {
        ErrorCode.ERROR_GETTING_SIGS_FOR_APP.info.report();
        logger().error(e);
      }

      if(signatures!=null && signatures.length>0) {
        try {
          // Only the first signature is hashed to form the signer id.
          String signerId = HashUtils.hashBytes(signatures[0].toByteArray());
          apkInfo.setSigner(signerId);
        }catch(Exception e) {
          ErrorCode.ERROR_GETTING_SIGS_FOR_APP.info.report();
          logger().error(e);
        }
      }
      long end = System.currentTimeMillis();
      logger().error("apkinfo retieve " + apkInfo.getAppName() + ", " + apkInfo.getPackageName() + ", signertime = " + (end-start));
    }
    return apkInfo;
  }

  @Override
  public String toString() {
    return label + ", " + packageName + ", " + versionName + ", " + sourceDir + ", p:" + permissions;
  }

}
