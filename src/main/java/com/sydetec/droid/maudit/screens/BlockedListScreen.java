package com.sydetec.droid.maudit.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.data.EventFilter;
import com.sydetec.droid.maudit.util.AppUtils;

import java.util.List;

class BlockedListScreen extends AntiSpamScreen {
	BlockedListScreen(ScreenSlot<MainActivity> slot,String title,Provider<TimedTracker> monitor){super(slot,title,monitor);}
	@Override protected View buildView(MainActivity activity,Void l,Boolean finishActivity) {
		List<ListItem> items = EventFilter.AllBlocked.loadItems(activity);
		ListView containerView = AppListAdapter.createListView(activity);
		if(AppUtils.isTileLayoutBuild())containerView.setBackgroundColor(Color.WHITE);
		containerView.setAdapter(new AppListAdapter(items));
		showToolbar(activity,R.drawable.locked,new ClearBlockedHistoryAction(activity));
		return containerView;
	}
}
