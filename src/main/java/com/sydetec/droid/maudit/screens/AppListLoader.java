/*
 * Loads the user's installed apps in the background and then shows them as a checkable list for
 * the app-block screen. runInBackground hands off to loadAppList, which sorts the apps by label
 * and makes sure Gmail is in the list. onResult passes that list to onAppsLoaded, which builds the
 * screen. The toggle listener and the save action receive the same whiteListNames set, so the
 * choices made by toggling are exactly what Save stores.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.widgets.LatoButton;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.AppListItem;
import com.sydetec.droid.maudit.device.AppWhitelistAdapter;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.maudit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class AppListLoader extends ScreenAsyncTask {
    /**
     * The loading dialog opened by the caller. It is dismissed only when results arrive while the
     * activity is still on the appBlock screen.
     */
    private final AlertDialog dialog;
    AppListLoader(MainActivity activity, AlertDialog _dialog){
        super(activity, null, null);
        dialog = _dialog;
    }

    protected void onAppsLoaded(ArrayList<AppListItem> result) {
        // If the user has left the app-block screen before loading ends, the result is dropped, so
        // it cannot replace the screen now shown.
        if (((MainActivity) activity).getScreenState() == ScreenRegistry.appBlock) {
            dialog.dismiss();
            boolean isReadOnly = AuditApp.getSettings().isReadOnly();
            AppWhitelistAdapter whiteListApps = new AppWhitelistAdapter(result, (MainActivity) activity);
            // Working copy of the saved app choice; toggles change it and Save persists it.
            Set<String> whiteListNames = new HashSet<String>();
            whiteListNames.addAll(ReportSettingsRegistry.getInstance().getSelectedApps());
            ListView listView = AppListAdapter.createListView(activity);
            listView.setAdapter(whiteListApps);
            // In read-only mode, rows get no click listener and the Save and Return buttons are
            // hidden, so the list can only be viewed.
            if (!isReadOnly)
                listView.setOnItemClickListener(new WhitelistItemToggleListener((MainActivity) activity, null, whiteListApps, whiteListNames));
            LinearLayout root = (LinearLayout) AndroidUtils.inflateView(activity, R.layout.parent_control);
            LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.whitelist_list_container);
            linearLayout.addView(listView);
            if (!isReadOnly) {
                ((LatoButton) root.findViewById(R.id.whitelist_save)).setOnClickListener(new SaveWhitelistAction(((MainActivity) activity), whiteListNames));
                ((LatoButton) root.findViewById(R.id.return_button)).setOnClickListener(new ReturnAction((MainActivity) activity));
            } else {
                ((LinearLayout) root.findViewById(R.id.button_layout)).setVisibility(8);
            }
            ((MainActivity) activity).setContentView(root);
        }
    }

    protected ArrayList<AppListItem> loadAppList(Object... params){
        ArrayList<AppListItem> result = new ArrayList<AppListItem>();
        ArrayList<ApplicationInfo> packages = AppUtils.getInstalledUserApps(false);
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        // Sorts by label before the items are built, so the list is in label order. Gmail is the
        // exception, because it may be inserted later.
        Collections.sort(packages, new PackageLabelComparator(packageManager));
        boolean needsToAddGmail = true;
        for (ApplicationInfo pkg : packages){
            result.add(new AppListItem(pkg.loadLabel(packageManager).toString(), pkg.packageName));
            // Notes whether Gmail is already among the user apps, to avoid adding it twice.
            if (pkg.packageName.equals("com.google.android.gm")) {
                needsToAddGmail = false;
            }
        }
        // When Gmail is not among the user apps, it is looked up directly and put first. A failed
        // lookup, such as a package that is not installed, is logged and the list is returned
        // without Gmail.
        if (needsToAddGmail){
            try {
                ApplicationInfo app = packageManager.getApplicationInfo("com.google.android.gm", PackageManager.GET_META_DATA);
                result.add(0, new AppListItem(app.loadLabel(packageManager).toString(), app.packageName));
            }catch(Throwable error) {
                ErrorLogger.log(error);
            }
       }
       return result;
    }

    /**
     * The base task's background step. params is passed through and loadAppList does not read it,
     * so null is accepted.
     */
    @Override
    protected ArrayList<AppListItem> runInBackground(Object[] params) {
        return loadAppList(params);
    }

    @Override
    protected void onResult(Object result) {
        // The cast relies on result being the list returned by runInBackground.
        onAppsLoaded((ArrayList<AppListItem>)result);
    }
}
