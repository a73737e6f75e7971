package com.sydetec.droid.maudit.app;

import android.content.Intent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * OPEN in the "blocked by Admin" dialog: starts the safe browser in place of the blocked one.
 */
class OpenClickListener extends ClickListenerBase<BlockedAppActivity> {

  OpenClickListener(final BlockedAppActivity activity, final BlockedAppActivity context) {
    super(context);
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
