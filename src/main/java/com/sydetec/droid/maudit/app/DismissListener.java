package com.sydetec.droid.maudit.app;

import android.content.DialogInterface;

/**
 * A back press on the "blocked by Admin" dialog leaves the blocked app like OK does.
 */
class DismissListener implements DialogInterface.OnCancelListener {

  private final BlockedAppActivity activity;

  DismissListener(final BlockedAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(final DialogInterface dialog) {
    activity.goHome();
    activity.finish();
  }
}
