/*
 * Loads the installed apps list from the usage data provider and, once the result arrives, shows
 * it in the activity's viewContainer layout. runInBackground calls loadApps, and onResult hands
 * its value to showApps, which builds the ListView, swaps it into the container, closes the
 * waiting dialog and wires row clicks to AppItemClick with the same list.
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

class AppsListLoadTask extends ScreenAsyncTask  {
    private final AlertDialog dialog;

    AppsListLoadTask(MainActivity activity, AlertDialog dialog){
        super(activity,AnalyticsEvent.RENDER_ASYNC_GETAPPS_BACKGROUND,AnalyticsEvent.RENDER_ASYNC_GETAPPS_POSTEXEC);
        this.dialog = dialog;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return loadApps(params);
    }

    @Override
    protected void onResult(Object apps) {
        // The result is cast without a check, so loadApps must return a List of ListItem or null.
        showApps((List<ListItem>)apps);
    }

    protected void showApps(List<ListItem> apps) {
        // A null result is shown as an empty list rather than failing.
        if(apps==null){
            apps = new ArrayList<ListItem>();
        }
        ListView lv = AppListAdapter.createListView(activity);
        lv.setAdapter(new AppListAdapter(apps));
        LinearLayout llContainer = (LinearLayout) ((MainActivity)activity).findViewById(R.id.viewContainer);
        // When the container is not found, nothing is added, the dialog passed in is not dismissed
        // and no click listener is set.
        if(llContainer!=null) {
            if(AppUtils.isWhiteThemeBuild()){
                lv.setBackgroundColor(Color.WHITE);
                llContainer.setBackgroundColor(Color.WHITE);
            }
            // Clearing the container first keeps a repeated load from stacking several lists.
            llContainer.removeAllViews();
            llContainer.addView(lv);
            AndroidUtils.dismissDialog(dialog);
            // AppItemClick reads rows by position from this same list, so positions must match the
            // adapter's rows.
            lv.setOnItemClickListener(new AppItemClick((MainActivity)activity,apps));
        }
    }

    /**
     * Retrieves the list of apps.
     */
    protected List<ListItem> loadApps(Object... params) {
        return UsageDataSourceRegistry.getProvider().getApps(activity);
    }
}
