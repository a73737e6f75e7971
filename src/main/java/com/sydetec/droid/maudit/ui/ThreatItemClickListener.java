/*
 * Opens a threat dialog for the tapped row, showing its title and reason text, with buttons that
 * whitelist or uninstall the app. The row title is the key into the threats map, and the AppInfo
 * tag supplies the package name. Both go to the button actions together with the shared threats
 * and threatMap.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.droid.maudit.util.PropertyMap;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.scan.AppInfo;

import java.util.LinkedHashMap;

public class ThreatItemClickListener extends ItemClickListenerBase<MainActivity> {

	private final PropertyMap threats;
	private final LinkedHashMap<String,AppInfo> threatMap;
	
	public ThreatItemClickListener(
			final MainActivity activity, 
			final PropertyMap threats,
			final LinkedHashMap<String,AppInfo> threatMap) 
	{
		super(activity,null);
		this.threats = threats;
		this.threatMap = threatMap;
	}

	@Override
	protected void handleItemClick(AdapterView<?> parent, View view, int pos, long id) {
		final ListItem item2 = (ListItem)parent.getItemAtPosition(pos);
		// The row title doubles as the key that both button actions remove from threats.
		final String key = item2.getTitle();
		// Assumes the item data was set to an AppInfo, as populateThreats does.
		final AppInfo threatInfo = ((AppInfo)item2.getTag());
		final String packageName = threatInfo.packageName;
		// The subtitle holds the reason text that populateThreats took from the threat file.
		final String text = item2.getSubtitle();
		new AlertDialogBuilder(activity)
			.setIcon(R.drawable.av_warning_b)
			.setTitle("Threat Detected")
			.setMessage("Application : "+key+"\n"+text)
			.setPositiveButton("WHITELIST",new WhitelistThreatAction(activity,threats,threatMap,key,packageName))	
			.setNeutralButton("UNINSTALL",new UninstallThreatAction(activity,threats,threatMap,key,packageName))
			.show();
	}

}
