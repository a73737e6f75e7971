/*
 * Builds and shows the block-apps dialog from the app list loaded in the background, but only
 * while the shared flag is still false. Selections go into a private copy of the saved package
 * set. Only the SAVE button's SaveBlockedAppsTask writes them back. When app blocking is locked,
 * the list is shown with just an OK button and taps do nothing.
 */
package com.sydetec.droid.maudit.appblock;

import android.graphics.Color;
import android.widget.ListView;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.AppListAdapter;
import com.sydetec.droid.maudit.device.AppListItem;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.ValueHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

final class BlockAppsDialog extends ActivityTask<MainActivity> {
	private final ValueHolder<Boolean> loadedFlag;
	private final ValueHolder<ArrayList<AppListItem>> apps;
	private final Runnable onDone;
	BlockAppsDialog(MainActivity someParent,ValueHolder<Boolean> someLoadedFlag, ValueHolder<ArrayList<AppListItem>> someApps,Runnable someOnDone){
		super(someParent);
		loadedFlag = someLoadedFlag;
		apps = someApps;
		onDone = someOnDone;
	}

	@Override
	protected void execute() {
		if(!loadedFlag.getValue()){
			final boolean disabled = AuditApp.getSettings().isAppBlockingLocked();
			final AppListAdapter allAppsAdapter = new AppListAdapter(apps.getValue(), activity);
			// A new set seeded from the registry, so ticking rows and then pressing CANCEL leaves
			// the stored selection unchanged.
			final Set<String> selectedPackages = new HashSet<String>();
			selectedPackages.addAll(ReportSettingsRegistry.getInstance().getSelectedApps());
			ListView list = com.sydetec.droid.common.ui.AppListAdapter.createListView(activity);
			if(AppUtils.isOemBuild()){
				list.setBackgroundColor(Color.WHITE);
			}
			list.setAdapter(allAppsAdapter);
			// Set before the lock check so that the locked branch below can clear it again.
			list.setOnItemClickListener(new AppItemClickListener(activity, null,allAppsAdapter,selectedPackages));
			final AlertDialogBuilder alert = new AlertDialogBuilder(activity);
			alert.setIcon(AppLabels.Icon.getResId(activity));

			String title ;
			if(disabled){
				title = "Blocked Apps";
				// Removing the listener means taps no longer toggle checkboxes or change the set.
				list.setOnItemClickListener(null);
				alert.setPositiveButton("OK",null);
			}else{
				title = "Block Apps";
				// The negative button has no listener, so CANCEL only closes the dialog and the
				// copied set is dropped.
				alert.setPositiveButton("SAVE", new SaveBlockedAppsTask(activity,selectedPackages,onDone)).setNegativeButton("CANCEL",null);
			}
			alert.setTitle(title).setView(list).show();
		}
	}

}
