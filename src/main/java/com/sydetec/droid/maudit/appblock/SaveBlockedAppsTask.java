/*
 * Stores the block-apps selection when SAVE is pressed. It adds two fixed packages, saves the set
 * and its size, runs the completion callback, then turns app blocking on or off and applies it.
 */
package com.sydetec.droid.maudit.appblock;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.stats.SelroTraStats;

import java.util.Set;

class SaveBlockedAppsTask extends ClickListenerBase<MainActivity> {
	private final Set<String> selectedPackages;
	private final Runnable onDone;
	SaveBlockedAppsTask(MainActivity someParent,Set<String> someSelectedPackages, Runnable someOnDone) {
		super(someParent);

		this.selectedPackages = someSelectedPackages;
		this.onDone = someOnDone;
	}
	@Override
	protected void handleClick(View v) {
		// The Play Store and Settings apps are always added to the blocked apps
		selectedPackages.add("com.android.vending");
		selectedPackages.add("com.android.settings");

		ReportSettingsRegistry.getInstance().setSelectedApps(selectedPackages);

		// The stored count includes the two fixed packages.
		SelroTraStats.getInstance().setNumOfAppsBlocked(selectedPackages.size());
		onDone.run();
		// The two fixed packages are always in the set, so a size above 2 means at least one other
		// app was chosen. Picking one app gives 3 and enables blocking; picking none gives 2 and
		// disables it. Ticking the Play Store itself adds no entry, since the set ignores
		// duplicates.
		if(selectedPackages.size()>2){
			AuditApp.getSettings().setAppBlockingEnabled(true);

		}else{
			AuditApp.getSettings().setAppBlockingEnabled(false);

		}
		AuditApp.getSettings().applyAppBlocking();
	}
}
