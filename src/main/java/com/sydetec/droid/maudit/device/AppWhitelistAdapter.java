package com.sydetec.droid.maudit.device;

import android.app.Activity;

import com.sydetec.droid.maudit.R;

import java.util.List;

/**
 * The app list of the APP BLOCKING checklist: it starts with the apps chosen for app blocking selected, on an
 * enterprise device (where the list is read-only) the apps the admin's policy blocks.
 */
public class AppWhitelistAdapter extends AppListAdapter {
    public AppWhitelistAdapter(List<AppListItem> items, Activity activity) {
        super(items, activity, blockedApps(), R.layout.whitelist_app_row, R.id.check_box);
    }
}
