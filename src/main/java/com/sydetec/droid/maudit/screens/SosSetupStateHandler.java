/*
 * Supplies the SOS save listener's settings hooks. The chosen power sensitivity goes into AuditApp
 * settings, and the other two answers are read from settings flags.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.alert.PowerLevel;
import com.sydetec.droid.alert.SensorConfigTask;
import com.sydetec.droid.alert.PowerSensSaveClickListener;

class SosSetupStateHandler extends PowerSensSaveClickListener {
  final SosSetupScreen screen;

  SosSetupStateHandler(SosSetupScreen screen, MainActivity act, View view, SensorConfigTask sensorTask){
    super(screen, act, view, sensorTask);
    this.screen = screen;
  }

  @Override
  protected void applySensitivity(PowerLevel sensitivity){
    AuditApp.getSettings().setPowerSensitivity(sensitivity);
  }

  @Override
  protected boolean isInputValid(){
    // Input counts as valid only while the power-button alarm is enabled, whatever values were
    // entered.
    return AuditApp.getSettings().isPressPowerToAlarmEnabled();
  }
  
  @Override
  protected boolean shouldSendAlerts(){
    return AuditApp.getSettings().isAnyAlarmTriggerEnabled();
  }
}
