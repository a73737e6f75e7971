/*
 * Toolbar click on the history screen that asks for confirmation before clearing. YES runs
 * ClearHistoryConfirm, which does the clearing. NO has a null listener, so the dialog just closes
 * and nothing else happens.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;

class ClearHistoryClick extends ClickListenerBase<MainActivity> {
  ClearHistoryClick(MainActivity activity) {
    super(activity, AnalyticsEvent.CLICK_CLEARAPPHISTORY);
  }

  @Override
  protected void handleClick(View obj) {
    new AlertDialogBuilder(activity)
      .setIcon(AppLabels.Icon.get(activity))
      .setTitle("Confirm")
      .setMessage("Are you sure you want to clear App History ?")
      .setPositiveButton("YES", new ClearHistoryConfirm(activity))
      .setNegativeButton("NO", null)
      .show();
  }
}
