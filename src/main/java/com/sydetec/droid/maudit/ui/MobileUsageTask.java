/*
 * Loads the mobile data usage report in the background and shows it on the mobile data tab.
 * doInBackground posts the task's NetworkState to the EventBus, then stores the report for the
 * given start date in usageEntries. UsageTask calls showResult on the UI thread only while the
 * screen is unchanged. showResult sets the overview height to the display height less 130 dp, then
 * fills mobileDataTabList with either the report list or a no-data message.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.sydetec.tracking.records.AppDataUsage;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.maudit.device.UsageReportBuilder;
import com.sydetec.droid.maudit.reports.UsageRecorder;
import com.sydetec.droid.util.AppContext;

class MobileUsageTask extends UsageTask {

  ArrayList<AppDataUsage> entries = new ArrayList<AppDataUsage>();
  ListView listView;
  View.OnClickListener secondaryListener;
  View.OnClickListener primaryListener;
  List<ListItem> usageEntries;
  boolean showPrimaryAction;
  boolean showSecondaryAction;

  MobileUsageTask(MainActivity activity, AlertDialog progressDialog, boolean dailyGranularity,
      View.OnClickListener secondaryListener, View.OnClickListener primaryListener, boolean showPrimaryAction, boolean showSecondaryAction) {
    super(activity, progressDialog, dailyGranularity);
    // This list is replaced in showResult when the report has entries; otherwise it is never added
    // to a layout.
    this.listView = new ListView(activity);
    this.secondaryListener = secondaryListener;
    this.primaryListener = primaryListener;
    this.showPrimaryAction = showPrimaryAction;
    this.showSecondaryAction = showSecondaryAction;

  }

  protected Object fetchMobileUsage(Date beginDate) {
    // The tracker is posted on every run, before the report is read, whatever period is requested.
    EventBus.getInstance().post(tracker);
    usageEntries = UsageReportBuilder.getInstance().getUsageReport(beginDate, dailyGranularity, UsageRecorder.MOBILE);
    // The result travels in usageEntries, not in the return value, and showResult reads that field
    // after the task finishes.
    return null;
  }

  @Override
  protected void showResult() {
    final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
    // Converts 130 dp to pixels, rounding to nearest. At density 2.0 this gives (int)(260 + 0.5) =
    // 260; at 1.5 it gives (int)195.5 = 195.
    int pixels = (int) (130 * scale + 0.5f);
    Display display = activity.getWindowManager().getDefaultDisplay();
    // The full display height less the 130 dp gap. For example, a 1920-pixel display at density
    // 2.0 gives 1920 − 260 = 1660.
    int viewHeight = display.getHeight() - pixels;

    // An empty report skips DataUsageViewHelper, whose createListView reads item 0.
    if (usageEntries.size() > 0) {
      listView = DataUsageViewHelper.createListView(activity, usageEntries, secondaryListener, primaryListener, showPrimaryAction,
          showSecondaryAction);
      LinearLayout overview = (LinearLayout) activity.findViewById(R.id.mobileDataOverview);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, viewHeight);
      overview.setLayoutParams(params);
      LinearLayout tabList = (LinearLayout) activity.findViewById(R.id.mobileDataTabList);
      // The tab list is cleared first, so a rerun replaces the previous list or message instead of
      // stacking a second one.
      tabList.removeAllViews();
      tabList.addView(listView);
    } else {
      LinearLayout overview = (LinearLayout) activity.findViewById(R.id.mobileDataOverview);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, viewHeight);
      overview.setLayoutParams(params);
      LinearLayout tabList = (LinearLayout) activity.findViewById(R.id.mobileDataTabList);
      tabList.removeAllViews();
      TextView textView = new TextView(activity);
      textView.setText("Sorry. Not Enough data to dislpay");
      tabList.addView(textView);
      // Only the no-data branch sets the tab list's gravity, to centre the message.
      tabList.setGravity(Gravity.CENTER);
    }
  }

  @Override
  protected Object doInBackground(Date... params) {
    // Only params[0] is read, so execute must be given at least one Date.
    return fetchMobileUsage(params[0]);
  }
}
