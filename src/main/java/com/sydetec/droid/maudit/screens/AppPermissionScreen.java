/*
 * Builds the apps and permissions screen as a tab host. buildTabs inflates the layout and shows a
 * loading dialog. It registers the tab change listener before the tabs are added, then colours
 * every tab dark with white titles and the current tab lighter. Finally it shows the Applications
 * tab with the dialog. The same dialog goes to the listener, so later tab switches reuse it.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.AppPermissionTabs;
import com.sydetec.droid.util.AndroidUtils;

class AppPermissionScreen extends ToolbarScreen {
  AppPermissionScreen(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
    super(screenSlot, title, false, analytics);
  }
  
  protected View buildTabs(MainActivity activity, Boolean forceRefresh) {
    View topLayout = AndroidUtils.inflateView(activity, R.layout.layout_apps_permissions);
    // setContentView with a resource id inflates its own instance of the layout, separate from
    // topLayout; topLayout is the instance configured below and returned.
    activity.setContentView(R.layout.layout_apps_permissions);
    AlertDialog dialog = showLoadingDialog(activity, "Loading");
    TabHost appPermissionTab = (TabHost)topLayout.findViewById(R.id.appPermissions);
    // A TabHost found by id must have setup() called before any tab is added.
    appPermissionTab.setup();
    appPermissionTab.setOnTabChangedListener(new AppPermissionTabListener(activity, appPermissionTab, dialog));
    showBaseToolbar(activity);
    AppPermissionTabs.addTabs(appPermissionTab);
    //Set Apps & Permission tab selected color
    for(int i=0;i< appPermissionTab.getTabWidget().getChildCount();i++) {
      appPermissionTab.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#343434"));//unselected
      ((TextView)appPermissionTab.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.parseColor("#FFFFFF"));
    }
    // getCurrentTab gives the selected child's index. For example, with tab 0 current, child 0
    // gets #4E4E4E and the rest keep #343434.
    appPermissionTab.getTabWidget().getChildAt(appPermissionTab.getCurrentTab()).setBackgroundColor(Color.parseColor("#4E4E4E"));//selected
    // The Applications tab is filled directly here, not through the listener.
    AppPermissionTabs.Applications.show(activity, dialog);
    return  topLayout;
  }

  protected View renderView(MainActivity activity, Void context, Boolean forceRefresh) {
    return buildTabs(activity, forceRefresh);
  }

  // Generic entry point of the base screen, forwarded to the typed renderer
  @Override
  protected View buildView(Activity activity, Object context, Boolean forceRefresh) {
    return renderView((MainActivity) activity, (Void) context, forceRefresh);
  }
  
}
