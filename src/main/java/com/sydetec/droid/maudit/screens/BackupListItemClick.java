/*
 * Maps taps on the backup list to BackupScreen actions, by the row position of the tapped item.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;
import android.widget.AdapterView;

import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class BackupListItemClick
  extends ItemClickListenerBase<MainActivity>
{
  private final BackupScreen parent;
  BackupListItemClick(final MainActivity activity, final BackupScreen parent) {
    super(activity, AnalyticsEvent.CLICK_BACKUPOPTION);
    this.parent = parent;
  }

  @Override
  protected void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions 0 to 3 follow the order of the four OptionItems given to the adapter in
    // BackupScreen.createView. Any other position does nothing.
    switch (position) {
      case 0: this.parent.backupContacts(activity); break;
      case 1: this.parent.backupSms(activity); break;
      case 2: this.parent.backupCalls(activity); break;
      case 3: this.parent.restoreContacts(activity); break;
    }
  }
}
