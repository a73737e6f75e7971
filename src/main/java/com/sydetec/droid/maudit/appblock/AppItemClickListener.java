/*
 * Handles a tap on a row of the block-apps list by flipping that row's checkbox and applying the
 * new state in two places: the list adapter and the shared set of selected package names. That set
 * is the one BlockAppsDialog later gives to SaveBlockedAppsTask, so taps are only stored when that
 * save runs.
 */
package com.sydetec.droid.maudit.appblock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.AppListAdapter;
import com.sydetec.droid.maudit.device.AppListItem;

import java.util.Set;

final class AppItemClickListener extends ItemClickListenerBase<MainActivity> {
	private final AppListAdapter parent;
	private final Set<String> selectedPackages;
	AppItemClickListener(MainActivity someActivity,Provider<TimedTracker> sc,AppListAdapter someParent,Set<String> someSelectedPackages) {
		super(someActivity,sc);
		this.parent = someParent;
		this.selectedPackages = someSelectedPackages;
	}

	@Override
	protected void handleItemClick(AdapterView<?> arg0,View arg1, int arg2, long arg3) {
		// The checkbox's current state picks the direction: a checked row is deselected and an
		// unchecked row is selected. The adapter and the set get the same package name, and the
		// list is then redrawn.
		CheckBox chk = (CheckBox) arg1.findViewById(R.id._bl_chk);
		AppListItem item = (AppListItem) arg0.getItemAtPosition(arg2);
		if (chk.isChecked()) {
			chk.setChecked(false);
			parent.deselectApp(item.getPackageName());
			selectedPackages.remove(item.getPackageName());
		} else {
			chk.setChecked(true);
			parent.selectApp(item.getPackageName());
			selectedPackages.add(item.getPackageName());
		}
		parent.notifyDataSetChanged();

	}

}
