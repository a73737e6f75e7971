/*
 * Binds the shared sensor configuration task to this app's settings: each getter and setter reads
 * or writes one AuditApp settings value, such as shake count, power-button alarm, outgoing message
 * or Track Me. Its factory hooks build a SosSetupStateHandler as the save listener and a
 * SosSetupDialog as the dialog, both given this screen. onCreated registers the screen as the
 * activity's screen state, and onShown puts up an "SOS Setup" toolbar. Every Activity argument is
 * cast to MainActivity.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.ui.HomeClickListener;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.ToolbarBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;
import com.sydetec.droid.alert.ConfigDialog;
import com.sydetec.droid.alert.PowerLevel;
import com.sydetec.droid.alert.SensorConfigTask;
import com.sydetec.droid.alert.SosMonitorService;
import com.sydetec.droid.alert.PowerSensSaveClickListener;

public class SosSetupScreen extends SensorConfigTask {
  public SosSetupScreen(ScreenSlot slot, final String title, final Provider<TimedTracker> analytics){
    super(slot, title, analytics);
  }

  @Override
  protected PowerSensSaveClickListener createSaveListener(Activity activity, View view){
    return buildView((MainActivity)activity, view);
  }

  protected PowerSensSaveClickListener buildView(MainActivity activity, View view){
    // This screen is passed both as the screen and as the sensor task.
    return new SosSetupStateHandler(this, activity, view, this);
  }

  @Override
  protected ConfigDialog createSaveTask(Activity activity, AlertDialog dialog, Boolean showProgressBarAtStart, SensorConfigTask sensorTask){
    return buildDialogHelper((MainActivity)activity, dialog, showProgressBarAtStart, sensorTask);  
  }

  protected ConfigDialog buildDialogHelper(MainActivity activity, AlertDialog dialog, Boolean showProgressBarAtStart, SensorConfigTask sensorTask){
    // The dialog always gets this screen as its sensor task, whatever sensorTask argument is
    // given.
    return new SosSetupDialog(this, activity, dialog, showProgressBarAtStart, this);
  }

  @Override
  protected void saveSensitivity(int sensitivity){
    // Sensitivity is stored as the shake count, which getShakeSensitivity reads back.
    AuditApp.getSettings().setShakeCount(sensitivity);
  }

  protected void registerWith(final MainActivity activity){
    activity.setScreenState(this);
  }
  
  @Override
  protected void setPowerEnabled(boolean yes){
    AuditApp.getSettings().setPressPowerToAlarmEnabled(yes);
  }

  @Override
  protected void notifyPowerChanged(boolean value, Activity activity){
    // Power toggles reach onToggleFor, which does nothing here, so this class adds no reaction of
    // its own.
    onToggleFor(value, (MainActivity)activity);
  }
    
  protected void onToggleFor(boolean value, MainActivity activity){
    // do nothing
  }
  
  @Override
  protected void onCreated(Activity activity){
    registerWith((MainActivity)activity);
  }
  
  @Override
  protected void setMessage(String message){
    AuditApp.getSettings().setOutgoingMsg(message);
  }
  
  @Override
  protected void setShakeEnabled(boolean yes){
    AuditApp.getSettings().setShakeToAlarmEnabled(yes);
  }
  
  @Override
  protected void onShown(Activity activity){
    MainActivity act = (MainActivity)activity;
    Toolbar toolbar = new ToolbarBuilder().setIcon(AppLabels.Icon.getIcon(act))
      .build(act, "SOS Setup", act.getToolbarNavigation(), new HomeClickListener(act));
    act.getToolbarHost().setToolbar(toolbar);
  }
  
  /**
   * Not an override; SosSetupKeyHandler calls this and isTrackMeEnabled for the Track Me toggle.
   */
  protected void setTrackMeEnabled(boolean yes){
    AuditApp.getSettings().setTrackMeEnabled(yes);
  }
  
  @Override
  protected PowerLevel getPowerSensitivity(){
    return AuditApp.getSettings().getPowerSensitivity();
  }

  @Override
  protected String getMessage(){
    return AuditApp.getSettings().getOutgoingMsg();
  }
  
  @Override
  protected int getShakeSensitivity(){
    return AuditApp.getSettings().getShakeCount();
  }
  
  @Override
  protected boolean isShakeEnabled(){
    return AuditApp.getSettings().isShakeToAlarmEnabled();
  }
  
  protected boolean isTrackMeEnabled(){
    return AuditApp.getSettings().isTrackMeEnabled();
  }

  @Override
  protected boolean isServiceEnabled(){
    // The service counts as enabled whenever the settings report fully active, whatever the
    // individual trigger flags are.
    return AuditApp.getSettings().isFullyActive();
  }
  
  @Override
  protected Class<? extends SosMonitorService> getServiceClass(){
    return AuditApp.getMonitor().getServiceClass();
  }
  
  @Override
  protected boolean isAlarmEnabled(){
    // Same settings check as SosSetupStateHandler.shouldSendAlerts.
    return AuditApp.getSettings().isAnyAlarmTriggerEnabled();
  }

  @Override
  protected boolean isPowerEnabled(){
    return AuditApp.getSettings().isPressPowerToAlarmEnabled();
  }

  @Override
  protected void refreshSettings(){
    TrackingAlertManager manager = TrackingAlertManager.getInstance();
    // Refreshes the TrackingAlertManager singleton, whose counts SosSetupDialog reads.
    manager.refresh();
  }
}
