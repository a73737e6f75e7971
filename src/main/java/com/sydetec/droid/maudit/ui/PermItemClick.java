/*
 * Second level of the permissions drill-down: for an app row in the apps-by-group dialog, it
 * builds a header from the row and opens a fitted dialog listing that app's permissions. It keeps
 * the apps dialog in a field so that DismissAllOnItemClick can close both dialogs on a row click
 * in the new one.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.UsageDataSourceRegistry;
import com.sydetec.droid.maudit.util.AppUtils;

import java.util.List;

class PermItemClick extends ItemClickListenerBase<MainActivity> {
    private final List<ListItem> apps;
    /**
     * Package-visible because DismissAllOnItemClick reads it to dismiss this apps dialog.
     */
    final AlertDialog dialog;

    public PermItemClick(MainActivity activity, AlertDialog dialog, List<ListItem> appsList) {
        super(activity, AnalyticsEvent.CLICK_GETAPP_PERM);
        this.apps = appsList;
        this.dialog = dialog;
    }

    @Override
    protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the group header that PermGroupItemClick inserted, and it has no package
        // tag to look up.
        if(position == 0) {
            //ignore click on header row
            return;
        }

        String selectedApp = apps.get(position).getTitle();
        Drawable icon = apps.get(position).getLeftIcon();
        // The tag is cast to String, so every row past the header needs a String package name as
        // its tag.
        String pkgName = (String)apps.get(position).getTag();
        ListItem permissionsListHeader = new ListItem(selectedApp,"",icon,null);
        List<ListItem> appPermission = UsageDataSourceRegistry.getProvider().getPermsByApp(activity, pkgName);
        // Inserting at index 0 needs a mutable list from getPermsByApp.
        appPermission.add(0, permissionsListHeader);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ListView permsList = AppListAdapter.createListView(activity);
        permsList.setAdapter(new AppListAdapter(appPermission));
        if(AppUtils.isWhiteThemeBuild()){
            permsList.setBackgroundColor(Color.WHITE);
        }
        AlertDialog permsAlert = builder.create();
        permsAlert.setView(permsList,0,0,0,0);
        AlertDialogHelper.showDialog(activity, permsAlert, permsList);
        // Set after the dialog is shown; a click on any row here, the header included, closes this
        // dialog and the apps dialog under it.
        permsList.setOnItemClickListener(new DismissAllOnItemClick(this,permsAlert));
    }
}
