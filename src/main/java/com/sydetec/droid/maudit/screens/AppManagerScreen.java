/*
 * Shows the app manager summary. renderView opens a loading dialog that can't be cancelled and
 * starts an AppManagerTask, which later replaces the content view. It shows the base toolbar right
 * away and returns null, so no view is produced synchronously. The two listener factories build
 * click listeners for the tile grid that open the history or permissions screens. openHistory
 * opens the history directly for the list click handler.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class AppManagerScreen extends ToolbarScreen {
  AppManagerScreen(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
    super(screenSlot, title,false, analytics);
  }
  protected View renderView(MainActivity activity, Void context, Boolean forceRefresh) {
    loadAppManager(activity, forceRefresh);
    return null;
  }
  protected ClickListenerBase<MainActivity> createLoader(MainActivity activity, Provider<TimedTracker> backMenu) {
    // Callers pass an AnalyticsEvent constant as backMenu, so each tile click is tracked under its
    // own event; the context is null.
    return  ScreenRegistry.appHistory.createClickListener(activity, backMenu, null);
  }
  protected void openHistory(MainActivity activity) {
    ScreenRegistry.appHistory.open(activity, null, false);
  }
  protected void loadAppManager(MainActivity activity, Boolean forceRefresh) {
    AlertDialog dialog = showLoadingDialog(activity, "Loading..");
    // With cancelling off, the back key can't close the dialog; it stays until the task's
    // showAppManager dismisses it.
    dialog.setCancelable(false);
    new AppManagerTask(activity, dialog, this, forceRefresh).execute();
    showBaseToolbar(activity);
  }

  // Generic entry point of the base screen, forwarded to the typed renderer
  @Override
  protected View buildView(Activity activity, Object context, Boolean forceRefresh) {
    return renderView((MainActivity) activity, (Void) context, forceRefresh);
  }

  protected ClickListenerBase<MainActivity> createPermissionsLoader(MainActivity activity, Provider<TimedTracker> backMenu) {
    return ScreenRegistry.appsPermissions.createClickListener(activity, backMenu, null);
  }
  
}
