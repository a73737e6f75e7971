package com.sydetec.droid.maudit.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sydetec.core.db.DbOpener;
import com.sydetec.core.db.DbTask;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.reports.CollectPermissionsTask;
import com.sydetec.droid.maudit.reports.LoadAppSummariesTask;
import com.sydetec.droid.maudit.reports.LoadPermissionsForAppTask;
import com.sydetec.droid.maudit.reports.RecordInstalledAppsTask;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.AppPermission;
import com.sydetec.tracking.records.FeatureRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The installed apps and the permissions they request, as the reports tasks store them. Each read
 * first records the installed non-system apps not stored yet (their install time as the install
 * event), with their permissions.
 */
public class PermissionDataSource {

    /** Stores the apps installed on the device that have no app record yet, and the permissions of stored apps that have none. */
    public void recordNewApps(Context context) {
        final PackageManager pm = context.getPackageManager();
        final List<AppUsageEntry> entries = new ArrayList<AppUsageEntry>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            AppInfo example = new AppInfo();
            example.setAppPackage(info.packageName);
            AppInfo stored = ReportApiHolder.getInstance().find(example);
            if (stored == null) {
                String label = info.applicationInfo == null ? info.packageName : String.valueOf(info.applicationInfo.loadLabel(pm));
                entries.add(new AppUsageEntry(info.packageName, label, info.firstInstallTime));
            } else {
                // An app stored first by the install service, a scan or a usage record gets its permissions here.
                AppPermission link = new AppPermission();
                link.setApp(stored);
                if (ReportApiHolder.getInstance().count(new Query(link, null, null)) == 0)
                    ReportApiHolder.getInstance().execute(new CollectPermissionsTask(), info.packageName);
            }
        }
        if (!entries.isEmpty()) {
            ReportApiHolder.getInstance().execute(new RecordInstalledAppsTask(), entries);
        }
    }

    /** One row per stored app still installed: its label, its permission count, its icon; the tag is the package. */
    public List<ListItem> getApps(final Context context) {
        recordNewApps(context);
        final PackageManager pm = context.getPackageManager();
        return ReportApiHolder.getInstance().execute(new DbTask<Void, List<ListItem>>() {
            @Override
            public List<ListItem> run(DbOpener dbOpener, Void na) {
                TreeMap<String, ListItem> items = new TreeMap<String, ListItem>();
                for (AppInfo app : new AppInfo().listAll(dbOpener)) {
                    if (!AndroidUtils.isPackageInstalled(context, app.getAppPackage()))
                        continue;
                    AppPermission perm2app = new AppPermission();
                    perm2app.setApp(app);
                    ListItem li = new ListItem(app.getAppName(), "Has " + perm2app.countAll(dbOpener) + " permissions",
                            AndroidUtils.getAppIcon(pm, app.getAppPackage()), null);
                    li.setTag(app.getAppPackage());
                    items.put(app.getAppName() + app.getAppPackage(), li);
                }
                return new ArrayList<ListItem>(items.values());
            }
        }, null);
    }

    /** One row per permission group that a stored permission belongs to. */
    public List<ListItem> getPerms(Context context) {
        recordNewApps(context);
        return ReportApiHolder.getInstance().execute(new DbTask<Void, List<ListItem>>() {
            @Override
            public List<ListItem> run(DbOpener dbOpener, Void na) {
                TreeSet<String> groups = new TreeSet<String>();
                for (FeatureRecord perm : new FeatureRecord().listAll(dbOpener)) {
                    if (perm.getGroup() != null && perm.getGroup().length() > 0) {
                        groups.add(perm.getGroup());
                    }
                }
                List<ListItem> items = new ArrayList<ListItem>();
                for (String group : groups) {
                    items.add(new ListItem(group, "", null, null));
                }
                return items;
            }
        }, null);
    }

    /** The apps holding a permission of the group. */
    public List<ListItem> getAppsByGroup(Context context, String group) {
        return new ArrayList<ListItem>(ReportApiHolder.getInstance().execute(new LoadAppSummariesTask(), group).values());
    }

    /** The apps holding a permission of the category, a permission group label. */
    public List<ListItem> getAppsInCategory(Context context, String category) {
        return getAppsByGroup(context, category);
    }

    /** The permissions the package requests: description and protection level. */
    public List<ListItem> getPermsByApp(Context context, String packageName) {
        List<ListItem> items = new ArrayList<ListItem>();
        for (FeatureRecord perm : ReportApiHolder.getInstance().execute(new LoadPermissionsForAppTask(), packageName)) {
            items.add(new ListItem(perm.getDescription() == null ? perm.getName() : perm.getDescription(), perm.getProtectionLevel(), null, null));
        }
        return items;
    }
}
