package com.sydetec.droid.maudit.app;

import android.view.View;
import android.widget.EditText;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;

/**
 * DOWNLOAD in the safe-browser dialog: the parental password guards the store page of the safe browser.
 */
class DownloadClickListener extends ClickListenerBase<BlockedAppActivity> {

  private final View dialogView;
  private final String packageName;

  DownloadClickListener(final BlockedAppActivity activity, final View dialogView, final String packageName) {
    super(activity);
    this.dialogView = dialogView;
    this.packageName = packageName;
  }

  @Override
  protected void handleClick(final View view) {
    String entered = ((EditText) dialogView.findViewById(R.id.spPasswordEntryTextView)).getText().toString();
    if (entered.length() > 0 && entered.equals(AuditApp.getSettings().getScreenLockPassword())) {
      activity.installBrowserFromStore();
    } else {
      activity.showPasswordError(packageName);
    }
  }
}
