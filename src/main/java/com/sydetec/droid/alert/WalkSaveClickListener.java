/*
 * Validates and saves the Track Me spinner choices. If the notify (SMS) position is below the
 * collection position, it shows an error dialog whose OK reopens the Track Me dialog, and nothing
 * is saved. Otherwise all three positions are stored in ConfigProvider's settings and the callback
 * screen is displayed.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;

class WalkSaveClickListener  extends ClickListenerBase {
  /**
   * WalkFrequencyErrorListener reads parent and callback to reopen the dialog after an error.
   */
  final TrackMeDialog parent;
  private final Spinner collectionSpinner;
  private final Spinner smsSpinner;
  private final Spinner distanceSpinner;
  final ScreenSlot callback;

  WalkSaveClickListener(TrackMeDialog parent, Activity activity, Spinner collectionSpinner, Spinner smsSpinner, Spinner distanceSpinner, ScreenSlot callback) {
    super(activity, EventSource.CLICK_SAVE_CONFIGURE_WALK);
    this.parent = parent;
    this.collectionSpinner = collectionSpinner;
    this.smsSpinner = smsSpinner;
    this.distanceSpinner = distanceSpinner;
    this.callback = callback;
  }

  @Override
  protected void handleClick(View v) {
    // Positions are compared, and a lower position is treated as a shorter interval. Both spinners
    // list SyncInterval in the same order.
    if (smsSpinner.getSelectedItemPosition() < collectionSpinner.getSelectedItemPosition()) {
      new AlertDialogBuilder(activity)
          .setIcon(ConfigProvider.getSettings().getIcon(activity))
          .setTitle("Error")
          .setMessage("SMS Frequency cannot be less than collection frequency")
          .setPositiveButton("OK", new WalkFrequencyErrorListener(this, activity))
          .show();
    } else {
      (ConfigProvider.getSettings()).setCollectionFrequencyIndex(collectionSpinner.getSelectedItemPosition());
      (ConfigProvider.getSettings()).setSmsFrequencyIndex(smsSpinner.getSelectedItemPosition());
      (ConfigProvider.getSettings()).setDistanceIndex(distanceSpinner.getSelectedItemPosition());
      callback.display(activity, null, null);
    }
  }
}
