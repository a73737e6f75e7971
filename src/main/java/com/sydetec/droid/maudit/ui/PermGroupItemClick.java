/*
 * Opens a dialog listing the apps for the permission group picked from the permissions list. A
 * header row with the group title and the shield icon goes above the apps the provider returns for
 * that group. The dialog is fitted through AlertDialogHelper, and row clicks go to PermItemClick,
 * which opens the next level.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.UsageDataSourceRegistry;
import com.sydetec.droid.maudit.util.AppUtils;

import java.util.List;

class PermGroupItemClick extends ItemClickListenerBase<MainActivity> {
    private final List<ListItem> apps;

    public PermGroupItemClick(MainActivity activity, List<ListItem> apps) {
        super(activity, AnalyticsEvent.CLICK_GETAPPSBYPERMGROUP);
        this.apps = apps;
    }

    @Override
    protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedPerm = apps.get(position).getTitle();
        // This header uses the resource-id ListItem constructor, with -1 as its last argument.
        ListItem appsListHeader = new ListItem(activity,selectedPerm,"", R.drawable.shield,-1);
        List<ListItem> appsData = UsageDataSourceRegistry.getProvider().getAppsByGroup(activity,selectedPerm);
        // Index 0 is taken by the header, and PermItemClick relies on this to ignore position 0.
        appsData.add(0, appsListHeader);
        ListView appsList = AppListAdapter.createListView(activity);
        if(AppUtils.isWhiteThemeBuild()){
            appsList.setBackgroundColor(Color.WHITE);
        }
        appsList.setAdapter(new AppListAdapter(appsData));
        AlertDialog appsAlert = new AlertDialog.Builder(activity).create();
        appsAlert.setView(appsList,0,0,0,0);
        AlertDialogHelper.showDialog(activity, appsAlert, appsList);
        // The list passed on includes the header, so click positions map straight to entries in
        // appsData.
        appsList.setOnItemClickListener(new PermItemClick(activity,appsAlert, appsData));
    }
}
