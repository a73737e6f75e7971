/*
 * Handles tab changes on the recent-activity tab host. It resets every tab's background to dark
 * and marks the current one lighter. It then asks RecentTabs for the selected tab's entry and
 * shows it with the shared dialog and the current time.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.TabHost;

import com.sydetec.droid.common.screen.TabChangeListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.RecentTabs;

import java.util.Calendar;

class RecentTabListener extends TabChangeListenerBase<MainActivity> {
  private final AlertDialog dialog;
  private final TabHost tabHost;
  RecentTabListener(MainActivity activity, AlertDialog dialog, TabHost tabHost) {
    // Uses the base constructor without an analytics event, unlike AppPermissionTabListener.
    super(activity);
    this.dialog = dialog;
    this.tabHost = tabHost;
  }
  @Override
  protected void onTabSelected(String tabId) {
    //Set Recents tab selected color
    for(int i=0;i< tabHost.getTabWidget().getChildCount();i++) {
      tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#343434")); //Unselected tab color
    }
    tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#4E4E4E"));//Selected tab color
    // A new Calendar is taken on each switch, so a tab shows data for the moment it is selected.
    RecentTabs.forTab(tabId).show(activity, dialog, Calendar.getInstance());
  }
}
