/*
 * Runs one BackupScreen action when a backup tile is tapped, chosen by an index fixed when the
 * tile is built.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class BackupOptionClick
  extends ClickListenerBase<MainActivity>
{
  private final BackupScreen parent;
  private final int optionIndex;  
  BackupOptionClick(final MainActivity activity, final int optionIndex, final BackupScreen parent) {
    super(activity, AnalyticsEvent.CLICK_BACKUPOPTION);
    this.optionIndex = optionIndex;
    this.parent      = parent;
  }
  @Override
  protected void handleClick(View v) {
    // Indices are one-based, 1 to 4, matching the tiles in BackupScreen.createView, unlike the
    // zero-based list positions. Other values do nothing.
    switch(optionIndex) {
      case 1 : parent.backupContacts(activity); break;
      case 2 : parent.backupSms(activity); break;
      case 3 : parent.backupCalls(activity); break;
      case 4 : parent.restoreContacts(activity); break;
    }
  }
}
