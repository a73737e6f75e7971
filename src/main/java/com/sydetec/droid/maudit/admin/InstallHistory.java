/*
 * Turns the install events held by the shared ReportApiHolder into display rows for an install
 * history list. getInstallEntries maps each event to a ListItem titled with the app name, with an
 * "Installed on", "Uninstalled on" or "Updated on" subtitle followed by the formatted date.
 * refresh and clearEntries act on the same holder, so the rows show whatever it holds at the next
 * getInstallEntries call. One lazily created instance is shared through getInstance.
 */
package com.sydetec.droid.maudit.admin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.sydetec.guard.model.EventType;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.maudit.R;
import com.sydetec.tracking.records.AppInstall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InstallHistory {

    private static InstallHistory instance = null;

    /**
     * Creates the instance on first use and returns the same object after that.
     */
    public static InstallHistory getInstance() {
        if (instance == null) instance = new InstallHistory();
        return instance;
    }

    public List<ListItem> getInstallEntries(Context context) {
        List<AppInstall> entries = ReportApiHolder.getInstance().getEntries();

        List<ListItem> installEntries = new ArrayList<ListItem>();
        for (AppInstall installEntry : entries) {
            String           appName = installEntry.getApp().getAppName();
            String           pkgName = installEntry.getApp().getAppPackage();

            // A blank app name falls back to the package name, so each row has a title.
            if(StringUtils.isEmpty(appName)){
                appName = pkgName;
            }

            Date installDate = installEntry.getDate();
            // The pattern gives the day without a leading zero, a short month name and a
            // four-digit year, in ServerEndpoints.LOCALE.
            SimpleDateFormat format = new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.LOCALE);
            String displayTime = format.format(installDate);
            // The status is used as an EventType ordinal, so it must lie within the enum's range.
            // Install is tested first, then uninstall, then update. An event that is none of these
            // three gets no row.
            if (EventType.values()[installEntry.getStatus()].isInstall()) {
                Drawable icon = AndroidUtils.getAppIcon2(context.getPackageManager(), pkgName);
                installEntries.add(new ListItem(appName, "Installed on " + displayTime, icon, null));
            } else {
                if (EventType.values()[installEntry.getStatus()].isUninstall()) {
                    // Uninstall rows use the fixed trash drawable instead of looking up the
                    // package's icon. They are built with the application context rather than the
                    // context passed in.
                    installEntries.add(new ListItem(AppContext.getContext(),appName, "Uninstalled on " + displayTime, R.drawable.trash, -1));
                } else {
                    if (EventType.values()[installEntry.getStatus()].isUpdate()) {
                        Drawable icon = AndroidUtils.getAppIcon2(context.getPackageManager(), pkgName);
                        installEntries.add(new ListItem(appName, "Updated on " + displayTime, icon, null));
                    }
                }
            }
        }
        return installEntries;
    }

    /**
     * Reloads the holder. Later getInstallEntries calls read the reloaded entries.
     */
    public void refresh() {
        ReportApiHolder.getInstance().reload();
    }

    /** Deletes every install event and reloads the now empty entries. */
    public void clearEntries() {
        ReportApiHolder.getInstance().delete(new AppInstall());
        refresh();
    }
}
