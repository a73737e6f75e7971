package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.ListView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.data.EventFilter;

class ClearBlockedConfirmAction extends ClickListenerBase<MainActivity> {
	ClearBlockedConfirmAction(MainActivity activity){super(activity,AnalyticsEvent.CLICK_DELETEBLKDEVT_CONFIRM);}
	@Override protected void handleClick(View view) {
		EventFilter.AllBlocked.clear();
		final ListView containerView = AppListAdapter.createListView(activity);
		activity.setContentView(containerView);
	}
}
