/*
 * Base for the usage report tasks. It records the activity's screen state when it is built. After
 * the background work it calls the subclass's showResult only if that state is unchanged, then
 * dismisses the progress dialog either way. Subclasses supply doInBackground and showResult and
 * share the activity, the granularity flag and a NetworkState created per task.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.os.AsyncTask;

import java.util.Date;

import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.NetworkState;

abstract class UsageTask extends AsyncTask<Date, Object, Object> {

  protected final MainActivity activity;
  /**
   * Compared by reference in onPostExecute, so any screen change during the background work
   * suppresses showResult.
   */
  private final ScreenSlot<MainActivity> initialState;
  private final AlertDialog progressDialog;
  protected final boolean dailyGranularity;
  protected final NetworkState tracker;

  UsageTask(MainActivity activity, AlertDialog progressDialog, boolean dailyGranularity) {
    this.activity = activity;
    this.initialState = activity.getScreenState();
    this.progressDialog = progressDialog;
    this.dailyGranularity = dailyGranularity;
    // A new NetworkState is created for each task, and the subclasses post it to the EventBus.
    this.tracker = new NetworkState();
  }

  protected abstract void showResult();

  // results are shown only if the user is still on the same screen
  @Override
  protected final void onPostExecute(Object object) {
    if (activity.getScreenState() == initialState) {
      showResult();
    }
    // The dialog is dismissed whether or not the result was shown.
    AndroidUtils.dismissDialog(progressDialog);
  }
}
