/*
 * Mirrors a seek bar's value into a text view while keeping the value at 1 or above. Start and
 * stop of tracking do nothing.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sydetec.droid.common.onboarding.SeekBarListener;

class SensitivitySeekBarListener extends SeekBarListener {
  final SensorConfigTask shakeSettings;
  private final TextView valueText;

  SensitivitySeekBarListener(SensorConfigTask shakeSettings, Activity activity, TextView valueText) {
    super(activity);
    this.shakeSettings = shakeSettings;
    this.valueText = valueText;
  }

  @Override
  protected void onStopTracking(SeekBar seekBar) {}

  @Override
  protected void onStartTracking(SeekBar seekBar) {}

  @Override
  protected void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
    // A move to 0 is pushed back to 1 and not shown, so the text is only ever written for non-zero
    // values.
    if (progress == 0) {
      seekBar.setProgress(1);
    } else {
      valueText.setText(""+progress);
    }
  }
}
