/*
 * Builds the recent-activity screen as a tab host. renderRecent shows the base toolbar, inflates
 * the layout, and hides the no-data view and the weekly menu. It opens a loading dialog, adds and
 * colours the tabs, registers the tab listener, and shows the Recent tab for the current time. The
 * returned layout is the screen's view, and the dialog is shared with the listener for later tab
 * switches.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.RecentTabs;
import com.sydetec.droid.util.AndroidUtils;

import java.util.Calendar;

class RecentScreen extends ToolbarScreen {
  RecentScreen(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
    super(screenSlot, title, false, analytics);
    
  }
  protected View renderRecent(MainActivity activity, Void context, Boolean forceRefresh) {
    showBaseToolbar(activity);
    LinearLayout   topLayout  = (LinearLayout)AndroidUtils.inflateView(activity, R.layout.layout_recent);
    View           noData     = topLayout.findViewById(R.id.rcnt_nodata);
    noData.setVisibility(View.GONE);
    View           weeklyMenu = topLayout.findViewById(R.id.week_menu);
    weeklyMenu.setVisibility(View.GONE);
    AlertDialog    dialog     = showLoadingDialog(activity, "Loading");
    TabHost        tabHost    = (TabHost)topLayout.findViewById(R.id.recentTab);
    // A TabHost found by id must have setup() called before addTabs adds anything.
    tabHost.setup();
    
    RecentTabs.addTabs(tabHost);
    
    //Set Recents tab selected color
    for(int i=0;i< tabHost.getTabWidget().getChildCount();i++) {
      tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#343434")); //Unselected tab color
      ((TextView)tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.parseColor("#FFFFFF"));
    }
    // The listener is registered only after the tabs are added and coloured.
    tabHost.setOnTabChangedListener(new RecentTabListener(activity, dialog, tabHost));
    // Calendar.getInstance gives the current moment in the default time zone and locale; the
    // Recent tab is filled for that moment.
    RecentTabs.Recent.show(activity, dialog, Calendar.getInstance());
    return topLayout;
  }

  // Generic entry point of the base screen, forwarded to the typed renderer
  @Override
  protected View buildView(Activity activity, Object context, Boolean forceRefresh) {
    return renderRecent((MainActivity) activity, (Void) context, forceRefresh);
  }
}
