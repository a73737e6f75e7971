/*
 * Opens a dialog of permissions for the app picked from the apps list. The clicked row's title,
 * icon and tag become a header row above the permissions that the usage data provider returns for
 * that package. The list goes into a themed AlertDialog with no padding, and any later row click
 * closes that dialog through DismissOnItemClick.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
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

class AppItemClick extends ItemClickListenerBase<MainActivity> {
    private final List<ListItem> apps;

    public AppItemClick(MainActivity activity, List<ListItem> apps) {
        super(activity, AnalyticsEvent.CLICK_GETAPPS_ITEM);
        this.apps = apps;
    }

    @Override
    protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag is cast to String and used as the package name, so every row in apps must
        // carry a String tag.
        String selectedApp = apps.get(position).getTitle();
        String pkgName = (String)apps.get(position).getTag();
        Drawable icon = apps.get(position).getLeftIcon();
        ListItem permissionsListHeader = new ListItem(selectedApp,"", icon,null);
        List<ListItem> appPermission = UsageDataSourceRegistry.getProvider().getPermsByApp(activity, pkgName);
        // The header goes in at index 0, so the provider's list must allow add; the header row is
        // then clickable like any other row.
        appPermission.add(0, permissionsListHeader);
        ListView permsList = AppListAdapter.createListView(activity);
        if(AppUtils.isWhiteThemeBuild()){
            permsList.setBackgroundColor(Color.WHITE);
        }
        permsList.setAdapter(new AppListAdapter(appPermission));
        // The dialog is built on the Theme_Dialog style and shown directly, without the height
        // fitting that AlertDialogHelper applies elsewhere.
        ContextThemeWrapper ctw = new ContextThemeWrapper(activity, R.style.Theme_Dialog);
        AlertDialog permsAlert = new AlertDialog.Builder(ctw).create();
        permsAlert.setView(permsList,0,0,0,0);
        permsAlert.show();
        // The listener is set after show, and any row click, including the header, only dismisses
        // this dialog.
        permsList.setOnItemClickListener(new DismissOnItemClick(this,permsAlert));
    }
}
