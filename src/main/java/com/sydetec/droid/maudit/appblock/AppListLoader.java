/*
 * Starts the block-apps flow when its view is clicked: it creates the holders shared by the
 * loading task, the flag task and the dialog task, then hands all three to a wait modal.
 * LoadInstalledAppsTask fills the apps holder and BlockAppsDialog reads it. The flag holder starts
 * false, SetLoadedFlagTask sets it true, and its value decides whether BlockAppsDialog builds its
 * dialog.
 */
package com.sydetec.droid.maudit.appblock;

import android.view.View;

import com.sydetec.droid.common.dialog.WaitModal;
import com.sydetec.droid.common.onboarding.BackgroundTask;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.AppListItem;
import com.sydetec.droid.util.ValueHolder;
import com.sydetec.droid.maudit.R;

import java.util.ArrayList;

public class AppListLoader extends ClickListenerBase<MainActivity> {
	private final MainActivity activity;
	private final Runnable onLoaded;

    public AppListLoader(MainActivity someActivity, Runnable someRunnable) {
		super(someActivity,null);
		this.activity = someActivity;
		this.onLoaded = someRunnable;
	}

	@Override
	protected void handleClick(View v) {
		// Fresh holders on each click, so a second click never sees the list or flag from an
		// earlier load.
		ValueHolder<ArrayList<AppListItem>> apps = new ValueHolder<ArrayList<AppListItem>>();
		ValueHolder<Boolean> modalFlag = new ValueHolder<Boolean>();
		modalFlag.setValue(false);

		BackgroundTask loadInstalledAppsTask = new LoadInstalledAppsTask(apps);
		Runnable loadedTask = new SetLoadedFlagTask(this,modalFlag);
		// onLoaded is passed through the dialog to SaveBlockedAppsTask, which runs it after
		// saving.
		BlockAppsDialog displayTask = new BlockAppsDialog(activity,modalFlag,apps,onLoaded);

		// Show a wait modal while the installed apps are loaded, then the block apps dialog
        WaitModal.show(activity, R.drawable.alert_circular_dark, "Loading Apps", "Loading apps list.",
			loadInstalledAppsTask,loadedTask,displayTask);


	}

}
