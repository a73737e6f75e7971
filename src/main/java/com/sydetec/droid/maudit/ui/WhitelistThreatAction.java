/*
 * Whitelist button action for a threat. It records the package as a whitelist entry, removes the
 * threat from the shared map, saves the threat file, and shows the threats screen again from what
 * remains.
 */
package com.sydetec.droid.maudit.ui;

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
import com.sydetec.droid.scan.WhitelistEntry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class WhitelistThreatAction extends ClickListenerBase<MainActivity> {
 
	private final PropertyMap threats;
	private final LinkedHashMap<String,AppInfo> threatMap;
	private final String key, packageName;
	
	WhitelistThreatAction(
			final MainActivity activity,
			final PropertyMap threats, 
			final LinkedHashMap<String,AppInfo> threatMap,
			final String key, 
			final String packageName
	) {
		super(activity,AnalyticsEvent.CLICK_WHITELIST_THREAT);
		this.threats = threats;
		this.threatMap = threatMap;
		this.key = key;
		this.packageName = packageName;
	}

	@Override
	protected void handleClick(View v) throws IOException {
		// Whitelisting comes first, so it is kept even if the save below throws IOException.
		WhitelistEntry.add(packageName);
		threats.remove(key);
		// A save failure throws IOException out of handleClick, so the list is not rebuilt and the
		// screen keeps its old rows.
		threats.save( new File(AuditApp.getSettings().dataDir,"threats_detected.prop") );
		final List<ListItem> result = new ArrayList<ListItem>();
		// Rows are rebuilt from the edited map, and the listener is recreated on the same shared
		// objects, so the whitelisted threat disappears from later views as well.
		AvThreatViewHelper.populateThreats(activity,threats,threatMap,result);				
		final ListView lv = AppListAdapter.createListView(activity);
		lv.setAdapter(new AppListAdapter(result));
		lv.setOnItemClickListener(new ThreatItemClickListener(activity,threats,threatMap));
		ScreenRegistry.threats.show(activity,lv,null);
	}
}
