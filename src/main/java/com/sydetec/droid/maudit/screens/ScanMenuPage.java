/*
 * Antivirus screen that returns null instead of building its view directly. renderView shows a
 * non-cancelable loading dialog, hands it to a new AntivirusScreenTask and starts that task. The
 * dialog's Cancel button, a LoadingCancelClick, cancels the task and returns to the home root.
 * getAvList separately builds the four scan menu options.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.list.item.ListItemStyle;
import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.widgets.DialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;

class ScanMenuPage extends ToolbarScreen {
	ScanMenuPage(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
		super(screenSlot,title,false,analytics);
	}
	List<ListItemStyle> getAvList(boolean isGpBuild){
 		// Every option except UPDATE DEFINITIONS gets the same icon, chosen by isGpBuild; UPDATE
 		// DEFINITIONS passes -1.
 		int image = (isGpBuild) ? R.drawable.whitetick : R.drawable.vsecure_item_notification_blue;
		ListItemStyle scanNow = new OptionItem("#37B45A","SCAN NOW",image);
		ListItemStyle scanHistory = new OptionItem("#A341A9","SCAN HISTORY",image);
		ListItemStyle whitelistApps = new OptionItem("#FF0000","WHITELIST APPS",image);
		ListItemStyle updateDefinitions = new OptionItem("#FFB03E","UPDATE DEFINITIONS",-1);
		return Arrays.asList(scanNow,scanHistory,whitelistApps,updateDefinitions);
	}
	protected View renderView(MainActivity activity, Void viewData, Boolean confirmed) {
		DialogBuilder builder = new DialogBuilder(activity);
		// Back or an outside tap cannot dismiss the dialog, which leaves the Cancel button as the
		// user's way to stop the load.
		builder.setCancelable(false);
		AntivirusScreenTask antivirusScreenTask = new AntivirusScreenTask(activity,this,confirmed);
		AlertDialog loadingDlg = builder.setMessage("Loading..").setButton("Cancel",new LoadingCancelClick(this,activity,antivirusScreenTask)).create();
		loadingDlg.show();
		// setDialog comes before execute, so the task already holds the dialog when it starts.
		antivirusScreenTask.setDialog(loadingDlg);
		antivirusScreenTask.execute();
		showBaseToolbar(activity);
		return null;
	}
	@Override
	protected View createView(Activity activity, Object data, Boolean confirmed) {
		return renderView((MainActivity)activity,(Void)data,confirmed);
	}
}
