/*
 * Loads the install history off the UI thread and then shows it. The constructor opens a "Loading"
 * dialog at once. runInBackground reads the entries from the InstallHistory singleton. onResult
 * casts the result to a list and builds the list view, dismissing the dialog first. After
 * finishRender the list becomes the content view, and a toolbar button is added that asks before
 * clearing the history.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.ListView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.InstallHistory;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;

class AppHistoryTask extends ScreenAsyncTask {
  private final AlertDialog dialog;
  private final MainActivity activity;
  private final AppHistoryScreen screen;
  private final Boolean useCache;
  
  AppHistoryTask(MainActivity activity, AppHistoryScreen screen, Boolean forceRefresh) {
    super(
      activity,
      AnalyticsEvent.RENDER_ASYNC_APPHST_BACKGROUND,
      AnalyticsEvent.RENDER_ASYNC_APPHST_POSTEXEC
    );
    this.activity = activity;
    this.screen = screen;
    this.dialog = AppHistoryScreen.showLoadingDialog(activity, "Loading");
    // Holds the caller's forceRefresh value as is; showHistory passes it as the second argument to
    // finishRender.
    this.useCache = forceRefresh;
  }
  
  @Override
  protected Object runInBackground(Object[] params) {
    return fetchHistory(params);
  }
  @Override
  protected void onResult(Object result) {
    // The cast is unchecked and relies on fetchHistory returning a List<ListItem>.
    showHistory((List<ListItem>)result);
  }
  
  protected void showHistory(List<ListItem> lis) {
    AndroidUtils.dismissDialog(dialog);
    ListView listView = AppListAdapter.createListView(activity);
    listView.setAdapter(new AppListAdapter(lis));
    // With the tile layout the list gets a white background; otherwise the default background is
    // kept.
    if(AppUtils.usesTileLayout()) {
      listView.setBackgroundColor(Color.WHITE);
    }
    // finishRender receives the list view before the list is made the activity's content.
    screen.finishRender(activity, useCache, listView);
    activity.setContentView(listView);
    screen.showToolbar(activity, R.drawable.delete2, new ClearHistoryClick(activity));
  }
  
  /**
   * params are ignored, so the null array from AppHistoryScreen.loadHistory does no harm.
   */
  protected List<ListItem> fetchHistory(Object... params) {
    return InstallHistory.getInstance().getInstallEntries(activity);
  }
}
