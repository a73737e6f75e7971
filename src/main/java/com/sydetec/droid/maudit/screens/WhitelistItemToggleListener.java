/*
 * Handles a tap on a row of the app-block list. It flips the row's checkbox and keeps the
 * adapter's selection and the shared package set in step with it. The set is the one
 * SaveWhitelistAction later stores, so every toggle here changes what Save writes.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.AppListItem;
import com.sydetec.droid.maudit.device.AppWhitelistAdapter;
import com.sydetec.droid.maudit.R;

import java.util.Set;

final class WhitelistItemToggleListener extends ItemClickListenerBase<MainActivity> {
    private final AppWhitelistAdapter whitelistAdapter;
    /**
     * Shared with SaveWhitelistAction and changed in place. Because it is a Set, adding a package
     * twice or removing an absent one has no effect.
     */
    private final Set<String> whitelistedPackages;

    WhitelistItemToggleListener(MainActivity activity, Provider<TimedTracker> handler, AppWhitelistAdapter _whitelistAdapter, Set<String> _whitelistedPackages) {
        super(activity, handler);
        whitelistAdapter = _whitelistAdapter;
        whitelistedPackages = _whitelistedPackages;
    }

    @Override
    protected void handleItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The checkbox in the tapped row is taken as the current state, so each row must contain
        // R.id.check_box.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        AppListItem selectedItem = (AppListItem) parent.getItemAtPosition(pos);
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            whitelistAdapter.deselectApp(selectedItem.getPackageName());
            whitelistedPackages.remove(selectedItem.getPackageName());
        } else {
            checkBox.setChecked(true);
            whitelistAdapter.selectApp(selectedItem.getPackageName());
            whitelistedPackages.add(selectedItem.getPackageName());
        }
        // Tells the list that the adapter data changed, so the rows are drawn again from the
        // updated selection.
        whitelistAdapter.notifyDataSetChanged();
    }
}
