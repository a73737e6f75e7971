/*
 * Loads the Wi-Fi usage report in the background and shows it in the wifidataTabList layout.
 * Before reading, it compares the requested start date with the current time at the chosen
 * granularity. It posts its NetworkState to the EventBus only when both fall in the same day, or
 * in the same month. showResult sets the overview height to the display height less 130 dp and
 * shows either the list built by DataUsageViewHelper or a no-data message.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.sydetec.core.LocaleConstants;
import com.sydetec.tracking.records.AppDataUsage;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.maudit.device.UsageReportBuilder;
import com.sydetec.droid.maudit.reports.UsageRecorder;

class WifiUsageTask extends UsageTask {

  ArrayList<AppDataUsage> entries = new ArrayList<AppDataUsage>();
  ListView listView;
  View.OnClickListener secondaryListener;
  View.OnClickListener primaryListener;
  List<ListItem> usageEntries;
  boolean showPrimaryAction;
  boolean showSecondaryAction;

  WifiUsageTask(MainActivity activity, AlertDialog progressDialog, boolean dailyGranularity,
      View.OnClickListener secondaryListener, View.OnClickListener primaryListener, boolean showPrimaryAction, boolean showSecondaryAction) {
    super(activity, progressDialog, dailyGranularity);
    this.listView = new ListView(activity);
    this.secondaryListener = secondaryListener;
    this.primaryListener = primaryListener;
    this.showPrimaryAction = showPrimaryAction;
    this.showSecondaryAction = showSecondaryAction;
  }

  protected Object fetchWifiUsage(Date beginDate) {
    // This debug timestamp pairs with the one logged after display in showResult; the gap between
    // them is the load-to-display time.
    DataUsageViewHelper.getLogger().debug("getting data to display time = " + System.currentTimeMillis());
    DateFormat sdf;
    if (dailyGranularity) {
      // The daily pattern gives a six-digit day number and the monthly one a four-digit month
      // number. Equal numbers therefore mean the same day or the same month.
      sdf = new SimpleDateFormat("yyMMdd", LocaleConstants.LOCALE);
    } else {
      sdf = new SimpleDateFormat("yyMM", LocaleConstants.LOCALE);
    }
    String dateStr = sdf.format(beginDate);
    // Both dates use the same pattern and locale, so losing a leading zero in yy when parsing
    // affects both sides alike and the equality test still holds.
    int dt = Integer.parseInt(dateStr);
    // DateFormat.format accepts a Number and treats it as milliseconds since the epoch, which here
    // is the current time.
    String currentDtStr = sdf.format(Long.valueOf(System.currentTimeMillis()));
    int currentDt = Integer.parseInt(currentDtStr);

    // only the current period needs fresh counters
    if (dt == currentDt) {
      EventBus.getInstance().post(tracker);
    }
    // The report is read whether or not the tracker was posted.
    usageEntries = UsageReportBuilder.getInstance().getUsageReport(beginDate, dailyGranularity, UsageRecorder.WIFI);
    return null;
  }

  @Override
  protected void showResult() {
    // The 130 dp offset comes from UiUtils.dpToPx here, where the mobile and roaming tasks compute
    // it from display density by hand.
    int pixels = com.sydetec.droid.util.UiUtils.dpToPx(activity, 130);
    Display display = activity.getWindowManager().getDefaultDisplay();
    int viewHeight = display.getHeight() - pixels;

    // An empty report skips DataUsageViewHelper, whose createListView reads item 0.
    if (usageEntries.size() > 0) {
      listView = DataUsageViewHelper.createListView(activity, usageEntries, secondaryListener, primaryListener, showPrimaryAction,
          showSecondaryAction);
      LinearLayout overview = (LinearLayout) activity.findViewById(R.id.mobileDataOverview);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, viewHeight);
      overview.setLayoutParams(params);
      LinearLayout tabList = (LinearLayout) activity.findViewById(R.id.wifidataTabList);
      // The tab list is cleared first, so a rerun replaces the previous content.
      tabList.removeAllViews();
      tabList.addView(listView);
      DataUsageViewHelper.getLogger().error("displayed data time = " + System.currentTimeMillis());
    } else {
      LinearLayout overview = (LinearLayout) activity.findViewById(R.id.mobileDataOverview);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, viewHeight);
      overview.setLayoutParams(params);
      LinearLayout tabList = (LinearLayout) activity.findViewById(R.id.wifidataTabList);
      tabList.removeAllViews();
      TextView textView = new TextView(activity);
      textView.setText("Sorry. Not Enough data to display.");
      // Unlike the mobile and roaming tasks, this branch leaves the tab list's gravity unchanged.
      tabList.addView(textView);
    }
  }

  @Override
  protected Object doInBackground(Date... params) {
    // Only params[0] is read, so execute must be given at least one Date.
    return fetchWifiUsage(params[0]);
  }
}
