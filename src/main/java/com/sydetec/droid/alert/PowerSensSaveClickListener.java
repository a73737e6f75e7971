/*
 * Saves the power sensitivity chosen in a settings view when save is clicked. If the subclass
 * reports valid input, the low-power radio button picks Low or High, the subclass applies that
 * level, powerSettings is reloaded and the service is restarted. Whether or not the input was
 * valid, settings is then told that power changed, along with the subclass's send-alerts answer.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ClickListenerBase;

public abstract class PowerSensSaveClickListener extends ClickListenerBase {
  final SensorConfigTask settings;
  private final View parentView;
  private final SensorConfigTask powerSettings;

  protected PowerSensSaveClickListener(SensorConfigTask settings, Activity activity, View parentView, SensorConfigTask powerSettings) {
    super(activity, EventSource.CLICK_SAVE_POWERSENS_CONFIG);
    this.settings = settings;
    this.parentView = parentView;
    this.powerSettings = powerSettings;
  }

  protected abstract void applySensitivity(PowerLevel power);
  protected abstract boolean isInputValid();
  protected abstract boolean shouldSendAlerts();

  @Override
  protected void handleClick(View v) {
    if (isInputValid()) {
      RadioButton radVLow = (RadioButton) parentView.findViewById(ConfigProvider.getSettings().getLowPowerRadioId());
      // Any state other than the low radio being checked, including neither being checked, selects
      // High.
      if (radVLow.isChecked()) {
        applySensitivity(PowerLevel.Low);
      } else {
        applySensitivity(PowerLevel.High);
      }
      // The settings reload is started before the service restart, and both come after
      // applySensitivity has stored the new level.
      powerSettings.runWithLoading(activity, null, null);
      // restart the service so it picks up the new sensitivity
      Intent serviceIntent = new Intent(activity, settings.getServiceClass());
      activity.stopService(serviceIntent);
      activity.startService(serviceIntent);
    }
    settings.notifyPowerChanged(shouldSendAlerts(), activity);
  }
}
