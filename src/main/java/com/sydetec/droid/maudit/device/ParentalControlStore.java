/*
 * Keeps the parental-control record in memory and mirrors it to parentalcontrol.data in the
 * settings data directory. The constructor loads the file. Each setter changes the record, saves
 * it, marks parental control as updated in settings and reloads from disk; getters read the
 * in-memory record. Loading falls back to an empty record when the file is missing, reads as null,
 * or throws.
 */
package com.sydetec.droid.maudit.device;

import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ParentalControlStore implements ReportSettings {
	private ParentalControlRecord data;
	/**
	 * Set up before the constructor body runs, so settings must already be available when the
	 * store is built.
	 */
	private final File dataFile = new File(AuditApp.getSettings().dataDir, "parentalcontrol.data");

	ParentalControlStore() {
		load();
	}

	private void load(){
		if( !dataFile.exists() ){
			data = new ParentalControlRecord();
		}else{
			try {
				data = RecordReader.open(dataFile).read(new RecordSchema());
				if( data == null ) data = new ParentalControlRecord();
			} catch (Throwable e) {
                ErrorLogger.log(e);
				data = new ParentalControlRecord();
			}
		}
	}
	private void save(){
		try {
			AppUtils.saveParentalControlRecord(dataFile,data);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		AuditApp.getSettings().setParentalControlUpdated(true);
		// Reloading leaves data as the record read back from the file.
		load();
	}

	@Override
	public Set<String> getSelectedApps() {
		// A new set on each call; entries with the same package name collapse into one.
		Set<String> selectedApps = new HashSet<String>();
		List<BlockedAppEntry> apps =  data.getSelectedApps();
		for (BlockedAppEntry app : apps) {
			selectedApps.add(app.getPackageName());
		}
		return selectedApps;
	}

	@Override
	public void setLimit(int someLimit) {
		data.setLimit(someLimit);
		save();

	}

	@Override
	public void setMode(ParentalControlRecord someMode) {
		data = someMode;
		save();
	}

	@Override
	public void setWhitelist(ArrayList<String> someWhitelist) {
		data.setWhitelist(someWhitelist);
		save();

	}

	@Override
	public void setSelectedApps(Set<String> someApps) {
		ArrayList<BlockedAppEntry> selectedApps = new ArrayList<BlockedAppEntry>();
		for (String app : someApps) {
			BlockedAppEntry appHolder= new BlockedAppEntry();
			appHolder.setPackageName(app);
			// Each package's display name is looked up at save time and stored next to its package
			// name.
			appHolder.setAppName(AndroidUtils.getAppName(AppContext.get(), app));
			selectedApps.add(appHolder);
		}
		data.setSelectedApps(selectedApps);

		save();

	}

	@Override
	public void setEnabled(boolean isEnabled) {
		data.setEnabled(isEnabled);
		save();
	}

	@Override
	public List<String> getBlacklist() {
		return data.getBlacklist();
	}

	@Override
	public void setBlacklist(ArrayList<String> someBlacklist) {
		data.setBlacklist(someBlacklist);
		save();
	}

	@Override
	public void setCompact(boolean isCompact) {
		data.setCompact(isCompact);
		save();

	}

	@Override
	public List<String> getWhitelist() {
		return data.getWhitelist();
	}

	@Override
	public int getLimit() {
		// A missing limit reads as 0.
		return data.getLimit()==null?0:data.getLimit();
	}

	@Override
	public ParentalControlRecord getMode() {
		// Returns the live record, so changes made through it are not written to the file until a
		// setter saves.
		return data;
	}

}
