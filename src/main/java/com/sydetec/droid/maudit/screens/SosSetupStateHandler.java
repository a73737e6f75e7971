package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.sos.PowerSensitivity;
import com.sydetec.droid.alert.SensorConfigTask;
import com.sydetec.droid.sos.StateHandlerBase;

/**
 * State handler that stores power sensitivity and reads alarm flags from settings.
 */
class SosSetupStateHandler extends StateHandlerBase {
  final SosSetupScreen screen;

  SosSetupStateHandler(SosSetupScreen screen, MainActivity act, View view, SensorConfigTask sensorTask){
    super(screen, act, view, sensorTask);
    this.screen = screen;
  }

  @Override
  protected void saveConfig(PowerSensitivity sensitivity){
    AuditApp.getSettings().setPowerSensitivity(sensitivity);
  }

  @Override
  protected boolean isPowerButtonEnabled(){
    // This reads the press-power-to-alarm setting.
    return AuditApp.getSettings().isPressPowerToAlarmEnabled();
  }
  
  @Override
  protected boolean isAlarmArmed(){
    return AuditApp.getSettings().isAnyAlarmTriggerEnabled();
  }
}
