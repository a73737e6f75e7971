/*
 * On save, reads the sensitivity shown in a text view, doubles it and stores it. It refreshes
 * settings when power is enabled, reloads the screen through refreshCallback, and then reports the
 * alarm state as a power change.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ClickListenerBase;

public class ShakeSaveClickListener extends ClickListenerBase {
  final SensorConfigTask shakeSettings;
  private final SensorConfigTask refreshCallback;
  private final TextView sensitivityText;

  protected ShakeSaveClickListener(SensorConfigTask shakeSettings, Activity activity,  SensorConfigTask refreshCallback, final TextView sensitivityText) {
    super(activity, EventSource.CLICK_SAVE_SHAKE_CONFIG);
    this.shakeSettings = shakeSettings;
    this.refreshCallback = refreshCallback;
    this.sensitivityText = sensitivityText;
  }

  @Override
  protected void handleClick(View v) {
    // The text must be a plain integer or parseInt throws NumberFormatException. For example, "5"
    // is saved as 10.
    int sensitivity = Integer.parseInt((String)sensitivityText.getText())*2;
    shakeSettings.saveSensitivity(sensitivity);
    if (shakeSettings.isPowerEnabled()) {
      shakeSettings.refreshSettings();
    }
    refreshCallback.runWithLoading(activity, null, null);
    shakeSettings.notifyPowerChanged(shakeSettings.isAlarmEnabled(), activity);
  }
}
