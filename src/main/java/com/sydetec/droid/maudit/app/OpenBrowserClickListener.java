package com.sydetec.droid.maudit.app;

import android.content.Intent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * OPEN in the safe-browser dialog: starts the safe browser in place of the blocked one.
 */
class OpenBrowserClickListener extends ClickListenerBase<BlockedAppActivity> {

  OpenBrowserClickListener(final BlockedAppActivity activity) {
    super(activity);
  }

  @Override
  protected void handleClick(final View view) {
    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.sydetec.droid.app.safemobilebrowser.entry.safemobilebrowser");
    if (intent != null) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    }
    activity.finish();
  }
}
