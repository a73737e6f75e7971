/*
 * Handles clicks on the two-row option list of the app manager screen. Position 0 opens the apps
 * and permissions screen. Position 1 asks the owning screen to open the history. Any other
 * position does nothing.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.AdapterView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class AppManagerItemClick extends ItemClickListenerBase<MainActivity> {
  private AppManagerScreen screen;
  public AppManagerItemClick(MainActivity activity, AppManagerScreen screen) {
    super(activity, AnalyticsEvent.CLICK_APPMGR_ACTION);
    this.screen = screen;
  }

  @Override
  protected void handleItemClick(AdapterView<?> adapter, View view, int position, long id) {
    // Positions follow the adapter order in AppManagerTask: permissionsItem first, historyItem
    // second.
    switch(position) {
    case 0:{
      ScreenRegistry.appsPermissions.open(activity, null, false);
      break;
    }
    case 1: {
      screen.openHistory(activity);
      break;
    }
    default:
      break;
    }
  }
  
}
