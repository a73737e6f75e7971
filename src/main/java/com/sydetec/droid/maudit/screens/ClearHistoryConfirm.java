/*
 * Runs once the user confirms clearing. It empties the install history store first, then replaces
 * the content view with a new empty list. The screen then matches the cleared data without
 * reloading it through AppHistoryTask.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.ListView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.maudit.admin.InstallHistory;
import com.sydetec.droid.maudit.app.MainActivity;

import java.util.ArrayList;

class ClearHistoryConfirm extends ClickListenerBase<MainActivity> {
  ClearHistoryConfirm(MainActivity activity) {
    super(activity, AnalyticsEvent.CLICK_CLEARAPPHISTORY_CONFIRM);
  }
  @Override
  protected void handleClick(View obj) {
    InstallHistory.getInstance().clearEntries();
    ListView listView = AppListAdapter.createListView(activity);
    // A fresh empty ArrayList is enough; the entries just cleared are not read back.
    listView.setAdapter(new AppListAdapter(new ArrayList<ListItem>()));
    activity.setContentView(listView);
  }
}
