/*
 * Loads the permission groups list from the usage data provider and shows it in the activity's
 * permsViewContainer layout. runInBackground calls loadPerms, and onResult passes its value to
 * showPerms. showPerms replaces the container's content with a new ListView, closes the waiting
 * dialog and routes row clicks to PermGroupItemClick.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.UsageDataSourceRegistry;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

class PermsListLoadTask extends ScreenAsyncTask {
    private final AlertDialog dialog;

    PermsListLoadTask(MainActivity activity, AlertDialog dialog){
        super(activity,AnalyticsEvent.RENDER_ASYNC_GETPERMS_BACKGROUND,AnalyticsEvent.RENDER_ASYNC_GETPERMS_POSTEXEC);
        this.dialog = dialog;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return loadPerms(params);
    }

    @Override
    protected void onResult(Object perms) {
        showPerms((List<ListItem>) perms);
    }

    protected void showPerms(List<ListItem> perms) {
        // A null result becomes an empty list, so the screen still shows an empty ListView.
        if(perms==null) {
            perms = new ArrayList<ListItem>();
        }
        ListView lv = AppListAdapter.createListView(activity);
        lv.setAdapter(new AppListAdapter(perms));
        LinearLayout llContainer = (LinearLayout) ((MainActivity)activity).findViewById(R.id.permsViewContainer);
        // When the container is missing, the list is not shown, the dialog stays open and no click
        // handling is attached.
        if(llContainer!=null) {
            if(AppUtils.isWhiteThemeBuild()){
                lv.setBackgroundColor(Color.WHITE);
                llContainer.setBackgroundColor(Color.WHITE);
            }
            llContainer.removeAllViews();
            llContainer.addView(lv);
            // The dialog is dismissed only after the new list is in place.
            AndroidUtils.dismissDialog(dialog);
            // PermGroupItemClick takes row titles by position from this list, so it must be the
            // same list given to the adapter.
            lv.setOnItemClickListener(new PermGroupItemClick((MainActivity)activity,perms));
        }
    }

    /**
     * This retrieves the list of permissions
     */
    protected List<ListItem> loadPerms(Object... params){
        return UsageDataSourceRegistry.getProvider().getPerms(activity);
    }
}
