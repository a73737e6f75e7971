/*
 * Keeps the record of detected threats in threats_detected.prop under the settings data directory,
 * mapping a threat name to its reason text. loadThreatCount and saveThreat each re-read the file,
 * and saveThreat then adds one entry and writes the whole map back. populateThreats turns a loaded
 * map into list rows. Load and store failures are counted under ErrorCode and logged, not thrown.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.droid.maudit.util.PropertyMap;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.scan.AppInfo;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AvThreatViewHelper {

	/**
	 * A read failure is only counted and logged, so the count is the size of whatever props holds
	 * after that failed load.
	 */
	public static int loadThreatCount() {
		final PropertyMap props = new PropertyMap();
		try {
			props.load(new File(AuditApp.getSettings().dataDir,"threats_detected.prop"), "UTF-8");
		} catch (IOException ex) {
			ErrorCode.LOAD_THREATS_FILE.counter.increment();
			getLogger().error(ex);
		}
		return props.size();
	}

	public static void populateThreats(MainActivity activity, PropertyMap props, 
			LinkedHashMap<String,AppInfo> threatMap, List<ListItem> result) {
		// Rows follow props iteration order, and entries whose name is not a key of threatMap get
		// no row. Each row is tagged with its AppInfo, which ThreatItemClickListener reads back.
		for(Map.Entry<String,String> entry : props.entrySet()) {
			final String name = entry.getKey();
			final String reason = entry.getValue();
			final AppInfo threatInfo = threatMap.get(name);
			if( threatInfo!=null ) {
				final ListItem item = new ListItem(threatInfo.label, reason, threatInfo.getIcon(activity),null);
				item.setTag(threatInfo);
				result.add(item);
			}
		}
	}

	public static void saveThreat(String threatName, String reason) {
		final PropertyMap props = new PropertyMap();
		try {
			props.load(new File(AuditApp.getSettings().dataDir,"threats_detected.prop"), "UTF-8");
		} catch (IOException ex) {
			ErrorCode.LOAD_THREATS_FILE.counter.increment();
			getLogger().error(ex);
		}
		// A name already present has its reason replaced; if the load failed, the map being saved
		// holds only this one entry.
		props.put(threatName,reason);
		try {
			props.save(new File(AuditApp.getSettings().dataDir,"threats_detected.prop"));
		} catch (IOException ex) {
			ErrorCode.STORE_THREATS_FILE.counter.increment();
			getLogger().error(ex);
		}
	}
	

	
	private static Logger getLogger() {
		return Logger.getLogger("AvThreatViewHelper");
	}

	
	
}
