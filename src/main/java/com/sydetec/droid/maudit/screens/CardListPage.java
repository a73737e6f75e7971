/*
 * Shows recent threats as a plain list view, and that list is the whole content of the screen.
 * Tile-grid builds get a white background. The base toolbar is shown before the view is returned,
 * and createView just casts its arguments and delegates to renderView.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.scan.AuditEntry;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;

class CardListPage extends ToolbarScreen {
	CardListPage(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
		super(screenSlot,title,false,analytics);
	}
	public View renderView(MainActivity activity,Void data,Boolean confirmed) {
		// The items are fetched again from AuditEntry.getRecentThreats on every build of the view.
		// Neither data nor confirmed is read.
		List<ListItem> cards = AuditEntry.getRecentThreats(activity);
		ListView cardListView = AppListAdapter.createListView(activity);
		if (AppUtils.isTileGridBuild()) {
			cardListView.setBackgroundColor(Color.WHITE);
		}
		AppListAdapter adapter = new AppListAdapter(cards);
		cardListView.setAdapter(adapter);
		showBaseToolbar(activity);
		return cardListView;
	}
	@Override
	public View createView(Activity activity,Object data,Boolean confirmed) {
		return renderView((MainActivity)activity,(Void)data,confirmed);
	}
}
