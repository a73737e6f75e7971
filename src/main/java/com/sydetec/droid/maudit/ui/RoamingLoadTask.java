/*
 * Loads roaming calls or roaming SMS on the background thread, chosen by callsMode; ListLoaderTask
 * then shows the rows.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;

import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.data.CallLogSource;

import java.util.List;

class RoamingLoadTask extends ListLoaderTask {
	
	RoamingLoadTask(
			final MainActivity activity, 
			final AlertDialog dialog,
			final ScreenHelper screen,
			final boolean callsMode
	) {
		super(activity,dialog,screen,callsMode);
	}
	/**
	 * The varargs are ignored; the source depends only on callsMode.
	 */
	protected List<ListItem> loadItems(Object ...vals) {
		return (callsMode?CallLogSource.RoamingCalls:CallLogSource.RoamingSms).load(activity);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadItems(params);
	}
}
