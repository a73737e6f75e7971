/*
 * Shows the install history as a list. renderView only starts an AppHistoryTask and returns null,
 * so no view is produced here; the task later sets the list as the content view and adds the
 * toolbar. buildView casts its generic arguments and forwards them to renderView.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class AppHistoryScreen extends ToolbarScreen {
  AppHistoryScreen(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
    super(screenSlot, title,false, analytics);
  }
  
  protected View renderView(MainActivity activity, Void context, Boolean forceRefresh) {
    loadHistory(activity, forceRefresh);
    return null;
  }
  protected void loadHistory(MainActivity activity, Boolean forceRefresh) {
    // forceRefresh is passed on unchanged; the task later hands it to finishRender. execute gets a
    // null array, which the task ignores.
    new AppHistoryTask(activity, this, forceRefresh).execute((Object[]) null);
  }

  // Generic entry point of the base screen, forwarded to the typed renderer
  @Override
  protected View buildView(Activity activity, Object context, Boolean forceRefresh) {
    return renderView((MainActivity) activity, (Void) context, forceRefresh);
  }
}
