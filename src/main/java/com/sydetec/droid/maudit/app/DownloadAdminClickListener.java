package com.sydetec.droid.maudit.app;

import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

/**
 * DOWNLOAD in the "blocked by Admin" dialog: opens the safe browser's store page.
 */
class DownloadAdminClickListener extends ClickListenerBase<BlockedAppActivity> {

  DownloadAdminClickListener(final BlockedAppActivity activity, final BlockedAppActivity context) {
    super(context);
  }

  @Override
  protected void handleClick(final View view) {
    activity.installBrowserFromStore();
  }
}
