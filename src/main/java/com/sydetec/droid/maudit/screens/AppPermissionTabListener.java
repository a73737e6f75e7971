/*
 * Handles tab changes on the apps and permissions tab host. It resets every tab to the dark
 * background and marks the current tab lighter. It then shows the selected tab's content through
 * AppPermissionTabs, reusing the screen's loading dialog.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.TabHost;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.screen.TabChangeListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.AppPermissionTabs;

class AppPermissionTabListener extends TabChangeListenerBase<MainActivity> {
  private final TabHost tabHost;
  private final AlertDialog dialog;
  public AppPermissionTabListener(MainActivity activity, TabHost tabHost, AlertDialog dialog) {
    super(activity, AnalyticsEvent.CLICK_APPPERM_TABCHANGE);
    this.tabHost = tabHost;
    this.dialog = dialog;
  }
  @Override
  protected void onTabSelected(String tabId) {
    //Set Apps & Permission tab selected color
    for(int i=0;i< tabHost.getTabWidget().getChildCount();i++) {
      tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#343434"));//unselected
    }
    tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#4E4E4E"));//selected
    // The tab id selects the AppPermissionTabs entry whose show method fills the tab.
    AppPermissionTabs.forTab(tabId).show(activity, dialog);
  }
}
