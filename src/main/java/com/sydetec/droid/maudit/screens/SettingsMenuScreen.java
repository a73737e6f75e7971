package com.sydetec.droid.maudit.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.util.CollectionUtils;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.DataUploader;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.List;

class SettingsMenuScreen extends ToolbarScreen {
	SettingsMenuScreen(ScreenSlot<MainActivity> slot,String title,Provider<TimedTracker> monitor){super(slot,title,false,monitor);}
	protected static void runAboutUsAction(Runnable action){ErrorCode.CLICK_ABOUTUS.counter.increment();action.run();}
	static void dispatchMenuItem(MainActivity activity,int _position){switch(_position) {
		case 0:runActivitySettings(new OpenActivitySettingsTask(activity));break;
		case 1:runBackupSettings(new OpenBackupSettingsTask(activity));break;
		case 2:runSyncSettings(new OpenSyncSettingsTask(activity));break;
		case 3:runUpdateNow(new DataUploader(activity));break;
		case 4:runAboutUsAction(new OpenAboutUsTask(AnalyticsEvent.CLICK_ABOUT_US,activity));break;
		case 5:ScreenRegistry.help.show(activity);break;
	}}
	protected static void runUpdateNow(Runnable action){ErrorCode.CLICK_UPDATENOW.counter.increment();action.run();}
	protected static void runSyncSettings(Runnable action){ErrorCode.CLICK_SYNCSETTINGS.counter.increment();action.run();}
	protected static void runBackupSettings(Runnable action){ErrorCode.CLICK_BACKUPSETTINGS.counter.increment();action.run();}
	protected static void runActivitySettings(Runnable action){ErrorCode.CLICK_ACTIVITYSETTINGS.counter.increment();action.run();}
	@Override protected View buildView(MainActivity activity,Void l,Boolean finishActivity) {
		View view = AndroidUtils.inflateView(activity,R.layout.settingstxtviews);
		LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.stngslytrltv);
		TextView layoutTextView = (TextView)view.findViewById(R.id.settingstxtview);
		TextView layoutTextView1 = (TextView)view.findViewById(R.id.txtView1);
		TextView visitusviewtxt = (TextView)view.findViewById(R.id.visitusviewtxt);
		AppSettings settings = AuditApp.getSettings();
		layoutTextView.setText("Account : " + DeviceState.getInstance().getAccountName());
		if(settings.getLicenseKey().equalsIgnoreCase("TMP-LICENSE")) {
			layoutTextView1.setText("License Expires : " + new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.LOCALE).format(settings.getExpiryTime()));
		} else {
			layoutTextView1.setText("License : " + settings.getLicenseKey() + ", Expires : " + new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.LOCALE).format(settings.getExpiryTime()));
		}
		if(settings.isLicenseExpired())layoutTextView1.setText("License : Expired");
		visitusviewtxt.setText("Visit " + AppLabels.WebUrl.getValue(activity) + " to view your data");
		if(settings.isLicenseExpired())view.findViewById(R.id.updateLicnsTrltv).setVisibility(View.GONE);
		OptionItem ai = new OptionItem("#37B45A","ACTIVITY SETTINGS",-1);
		OptionItem ai1 = new OptionItem("#A341A9","BACKUP SETTINGS",-1);
		OptionItem ai2 = new OptionItem("#FF0000","TASKS SCHEDULE",-1);
		OptionItem ai3 = new OptionItem("#FFB03E","UPDATE NOW",-1);
		OptionItem ai4 = new OptionItem("#B51E3C","ABOUT US",-1);
		OptionItem ai5 = new OptionItem("#3B5998","HELP",-1);
		CheckableItemAdapter appListAdapter = new CheckableItemAdapter(activity,ai,ai1,ai2,ai3,ai4,ai5);
		ListView listView = (ListView)activity.getLayoutInflater().inflate(R.layout.layoutstngsview, null);
		if(AppUtils.isTransparentListBuild()) {
			linearLayout.setBackgroundResource(0);
			listView.setBackgroundColor(Color.TRANSPARENT);
		}
		listView.setOnItemClickListener(new SettingsItemClickListener(activity));
		listView.setAdapter(appListAdapter);
		if(AppUtils.isTileLayoutBuild()) {
			List<TileItem> settingItems = CollectionUtils.listOf(new TileItem[]{new TileItem("ACTIVITY SETTINGS",new SettingsItemClickAction(activity,0)),
			                        			 new TileItem("BACKUP SETTINGS",new SettingsItemClickAction(activity,1)),
											 	 new TileItem("TASKS SCHEDULE",new SettingsItemClickAction(activity,2)),
											     new TileItem("UPDATE NOW",new SettingsItemClickAction(activity,3)),
											     new TileItem("ABOUT US",new SettingsItemClickAction(activity,4)),
											     new TileItem("HELP",new SettingsItemClickAction(activity,5))});
			TileGridBuilder bldr = new TileGridBuilder(activity);
			RelativeLayout grid = bldr.buildTileGrid(settingItems);
			linearLayout.setBackgroundColor(Color.WHITE);
			linearLayout.addView(grid);
		} else {
			linearLayout.addView(listView);
		}
		showBaseToolbar(activity);
		return view;
	}
}
