/*
 * Base for background list loads. Subclasses fetch ListItem rows in doInBackground, and
 * onPostExecute hands them to showResults on the UI thread. The constructor records the activity's
 * current screen state and the screen's container id. The rows are placed only if that same screen
 * is still showing when the load finishes, and the progress dialog is dismissed whether or not
 * they are shown.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;

abstract class ListLoaderTask extends AsyncTask {
	
	protected final MainActivity activity;
	private final ScreenSlot<MainActivity> stateHolder;
	protected final AlertDialog dialog;
	private final int layoutId;
	protected final boolean callsMode;
	
	ListLoaderTask(
			final MainActivity activity, 
			final AlertDialog dialog,
			final ScreenHelper screen,
			final boolean callsMode
	) {
		super();
		this.activity = activity;
		// Compared by identity in showResults to tell whether the user has since moved to another
		// screen.
		this.stateHolder = activity.getScreenState();
		this.dialog = dialog;
		this.layoutId = screen.getContainerId();
		this.callsMode = callsMode;
	}
	
	protected final void showResults(List<ListItem> items) {
		// only show the results if the user is still on the screen that started the load
		if( activity.getScreenState()==stateHolder ) {
			final ListView lv = AppListAdapter.createListView(activity);
			final AppListAdapter ala = new AppListAdapter(items);
			lv.setAdapter(ala);
			LinearLayout tab = (LinearLayout)activity.findViewById(layoutId);
			if( AppUtils.isLightThemeBuild() ) {
				lv.setBackgroundColor(Color.WHITE); 
				tab.setBackgroundColor(Color.WHITE);
			}
			// Clearing first leaves the new list as the container's only child, so repeated loads
			// replace the list instead of stacking.
			tab.removeAllViews();
			tab.addView(lv);
		}
		AndroidUtils.dismissDialog(dialog);
	}

	@Override
	protected void onPostExecute(Object o1) {
		final List<ListItem> items = (List<ListItem>)o1;
		showResults(items);
	}
}
