/*
 * Uninstall button action for a threat. It counts the uninstall and launches the system delete
 * screen for the package. It then removes the threat from the shared map, saves the file, and
 * rebuilds and shows the threats list from the remaining entries.
 */
package com.sydetec.droid.maudit.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.maudit.util.PropertyMap;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.scan.AppInfo;
import com.sydetec.droid.scan.ScanStatistics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class UninstallThreatAction extends ClickListenerBase<MainActivity> {
 
	private final PropertyMap threats;
	private final LinkedHashMap<String,AppInfo> threatMap;
	private final String key, packageName;
	
	UninstallThreatAction(
			final MainActivity activity, 
			final PropertyMap threats,
			final LinkedHashMap<String,AppInfo> threatMap,
			final String key, 
			final String packageName) 
	{
		super(activity,AnalyticsEvent.CLICK_UNINSTALL_THREAT);
		this.threats = threats;
		this.threatMap = threatMap;
		this.key = key;
		this.packageName = packageName;
	}

	@Override
	protected void handleClick(View v) throws IOException {
		// Counts the uninstall before the uninstall dialog opens.
		ScanStatistics.getInstance().recordUninstall();
		final Uri packageNameUri = Uri.parse("package:"+packageName);
		final Intent i = new Intent(Intent.ACTION_DELETE,packageNameUri);
		// startActivity does not wait for the uninstall screen to finish, so the steps below run
		// right away whatever the user chooses there.
		activity.startActivity(i);
		threats.remove(key);
		// A save failure throws IOException out of handleClick before the list is rebuilt, though
		// the entry is already gone from the in-memory map.
		threats.save( new File(AuditApp.getSettings().dataDir,"threats_detected.prop") );
		final List<ListItem> result = new ArrayList<ListItem>();
		// Rows are rebuilt from the edited map, so the removed threat no longer appears.
		AvThreatViewHelper.populateThreats(activity,threats,threatMap,result);				
		final ListView lv = AppListAdapter.createListView(activity);
		lv.setAdapter(new AppListAdapter(result));
		// A fresh listener over the same threats and threatMap lets further taps see this removal.
		lv.setOnItemClickListener(new ThreatItemClickListener(activity,threats,threatMap));
		ScreenRegistry.threats.show(activity,lv,null);
	}
}
