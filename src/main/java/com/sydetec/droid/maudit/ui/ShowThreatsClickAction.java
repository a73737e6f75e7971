/*
 * Builds and shows the threats screen on click. It loads the saved threat file, matches each entry
 * against the installed-app map, and lists the matches with an item listener that offers whitelist
 * or uninstall. The same props and threatMap objects go to that listener, so later edits act on
 * the map loaded here.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.ListView;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.droid.maudit.util.PropertyMap;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.scan.AppInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShowThreatsClickAction extends ClickListenerBase<MainActivity> {
	
	public ShowThreatsClickAction(MainActivity activity) {
		super(activity);
	}
	@Override
	protected void handleClick(View v) {
		final PropertyMap props = new PropertyMap();
		try {
			props.load(new File(AuditApp.getSettings().dataDir,"threats_detected.prop"), "UTF-8");
		} catch (IOException ex) {
			ErrorCode.LOAD_THREATS_FILE.counter.increment();
			getLogger().error(ex);
		}
		final LinkedHashMap<String,AppInfo> threatMap = AppInfo.getInstalledAppMap(activity.getPackageManager(),false,false);
		final List<ListItem> result = new ArrayList<ListItem>();
		AvThreatViewHelper.populateThreats(activity,props,threatMap,result);
		final ListView lv = AppListAdapter.createListView(activity);
		AppListAdapter ala = new AppListAdapter(result);
		lv.setAdapter(ala);
		// The listener gets the same props and threatMap used to build these rows.
		lv.setOnItemClickListener(new ThreatItemClickListener(activity,props,threatMap));
		ScreenRegistry.threats.show(activity,lv,false);
	}

	
}
