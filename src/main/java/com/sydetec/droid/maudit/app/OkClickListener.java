package com.sydetec.droid.maudit.app;

import android.view.View;
import android.widget.EditText;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;

/**
 * OK in the password dialog: a matching parental password unblocks the app; any other entry shows the error.
 */
class OkClickListener extends ClickListenerBase<BlockedAppActivity> {

  private final View dialogView;
  private final String packageName;

  OkClickListener(final BlockedAppActivity activity, final View dialogView, final String packageName) {
    super(activity);
    this.dialogView = dialogView;
    this.packageName = packageName;
  }

  @Override
  protected void handleClick(final View view) {
    String entered = ((EditText) dialogView.findViewById(R.id.spPasswordEntryTextView)).getText().toString();
    if (entered.length() > 0 && entered.equals(AuditApp.getSettings().getScreenLockPassword())) {
      activity.unblockAndFinish(packageName);
    } else {
      activity.showPasswordError(packageName);
    }
  }
}
