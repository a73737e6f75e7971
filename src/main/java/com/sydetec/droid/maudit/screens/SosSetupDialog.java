/*
 * Fills the SOS setup dialog. buildItems labels each toggle from the current settings.
 * loadContactCounts, run through runInBackground, reads alarm and Track Me contact counts from the
 * TrackingAlertManager singleton into a ConfigItems. bindViews turns such counts into status text,
 * and taps on items go to a SosSetupKeyHandler built with the same screen.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.util.CollectionUtils;
import com.sydetec.droid.common.list.item.ListItemStyle;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;
import com.sydetec.droid.alert.ConfigDialog;
import com.sydetec.droid.alert.ConfigItems;
import com.sydetec.droid.alert.SensorConfigTask;
import com.sydetec.droid.alert.SettingsItemClickListener;

import java.util.List;

class SosSetupDialog extends ConfigDialog {
  /**
   * Kept with its concrete type so the key handler can reach the Track Me methods that only
   * SosSetupScreen declares.
   */
  final SosSetupScreen screen;

  SosSetupDialog(SosSetupScreen screen, MainActivity activity, AlertDialog dialog, Boolean showProgressBarAtStart, SensorConfigTask sensorTask){
    super(screen, activity, dialog, showProgressBarAtStart, sensorTask);
    this.screen = screen;
  }

  @Override
  protected Object runInBackground(Object... args){
    return loadContactCounts(args);
  }

  @Override
  protected List<ListItemStyle> buildItems(){
    AppSettings settings = AuditApp.getSettings();
    // Positions 3 and 4, counting from zero, are Track Me and Add Contacts, the ids
    // SosSetupKeyHandler handles itself, so check its switch if this order changes. Each toggle's
    // two branches differ only in the label, and both pass the current flag as the checked state.
    List<ListItemStyle> me = CollectionUtils.listOf(new ListItemStyle[]{
      new OptionItem("#427DFF", "CUSTOMIZE ALARM MESSAGE", -1),
      settings.isShakeToAlarmEnabled() ? 
        new OptionItem("#37B45A", "SHAKE TO ALARM ENABLED", -1, true, settings.isShakeToAlarmEnabled()) : 
        new OptionItem("#37B45A", "SHAKE TO ALARM DISABLED", -1, true, settings.isShakeToAlarmEnabled()),
      settings.isPressPowerToAlarmEnabled() ? 
        new OptionItem("#A341A9", "POWER BUTTON TO ALARM ENABLED", -1, true, settings.isPressPowerToAlarmEnabled()) :
        new OptionItem("#A341A9", "POWER BUTTON TO ALARM DISABLED", -1, true, settings.isPressPowerToAlarmEnabled()),
      settings.isTrackMeEnabled() ?
        new OptionItem("#FF0000", "TRACK ME ENABLED", -1, true, settings.isTrackMeEnabled()) :
        new OptionItem("#FF0000", "TRACK ME DISABLED", -1, true, settings.isTrackMeEnabled()),
      new OptionItem("#FFB03E", "ADD CONTACTS", R.drawable.arrow)});
    return me; 
  }

  @Override
  protected void configureView(View v){
  }

  @Override
  protected void bindViews(Activity activity, ConfigItems contactCounts,
         TextView emergContactTextView, TextView alarmTextView,
         TextView onedriveAccountView, LinearLayout onedriveAccountContents){
    // A zero count gives the "none added yet" text; any other count is put in front, so 3 gives "3
    // Emergency Contacts have been added".
    emergContactTextView.setText(contactCounts.getEmergencyCount() == 0 ? 
      "No Emergency contacts have been added yet" : 
      contactCounts.getEmergencyCount()+" Emergency Contacts have been added");
    alarmTextView.setText(contactCounts.getTrackMeCount() == 0 ? 
      "No Track Me contacts have been added yet" : 
      contactCounts.getTrackMeCount()+" Track Me Contacts have been added");
    // The account section is hidden, and its text view is left unset.
    onedriveAccountContents.setVisibility(View.GONE);
  }

  protected ConfigItems loadContactCounts(Object... args){
    TrackingAlertManager store = TrackingAlertManager.getInstance();
    // The emergency figure is the alarm contacts', the Track Me figure the track contacts'.
    int emergContacts = store.getAlarmCount();
    int trackContacts = store.getTrackCount();
    return new ConfigItems(emergContacts, trackContacts);
  }
  
  @Override
  protected SettingsItemClickListener createItemClickListener(){
    // callbacks, from the base class, is passed as the handler's SensorConfigTask.
    return new SosSetupKeyHandler(screen, (MainActivity)activity, callbacks);
  }
}
