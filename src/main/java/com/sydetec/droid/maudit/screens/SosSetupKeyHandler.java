/*
 * Handles taps in the SOS setup list. The base listener sees each id first, and only the ids it
 * leaves unhandled reach the Track Me and contacts cases here.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.alert.SensorConfigTask;
import com.sydetec.droid.alert.SettingsItemClickListener;
import com.sydetec.droid.alert.TrackMeDialog;

class SosSetupKeyHandler extends SettingsItemClickListener {
  final SosSetupScreen screen;

  SosSetupKeyHandler(SosSetupScreen screen, MainActivity activity, SensorConfigTask configTask){
    super(screen, activity, configTask);
    this.screen = screen;
  }
  
  @Override
  protected boolean handleItem(int id){
    boolean handled = super.handleItem(id);
    if(!handled){
      switch(id){
        // Item 3 toggles Track Me: turning it off stops tracking, and turning it on schedules
        // tracking, reloads the screen and opens the Track Me dialog.
        case 3:
          // The toggle direction comes from the stored setting, not from the tapped item's own
          // state.
          if(screen.isTrackMeEnabled()){
            screen.setTrackMeEnabled(false);
            AppUtils.stopTracking(activity);
          } else {
            screen.setTrackMeEnabled(true);
            AppUtils.scheduleTracking(activity);
            // The reload runs only when enabling, with null data and a null progress flag.
            reloadTask.reload(activity, (Object)null, (Boolean)null);
            new TrackMeDialog<MainActivity>().showTrackMeDialog((MainActivity) activity, screen);
          }
          handled = true;
          break;
        case 4:
          ScreenRegistry.sosContacts.show((MainActivity) activity);
          // After opening the contacts screen this returns false, so the caller sees the tap as
          // unhandled.
          handled = false;
          break;
        default:
          handled = false;
      }
    }
    return handled;
  }
}
