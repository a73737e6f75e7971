package com.sydetec.droid.maudit.device;

import android.app.Activity;

import com.sydetec.droid.maudit.R;

import java.util.List;

/**
 * The app list of the parental-control whitelist: it starts with the whitelisted apps selected.
 */
public class AppWhitelistAdapter extends AppListAdapter {
    public AppWhitelistAdapter(List<AppListItem> items, Activity activity) {
        super(items, activity, ReportSettingsRegistry.getInstance().getWhitelist(), R.layout.whitelist_app_row, R.id.check_box);
    }
}
