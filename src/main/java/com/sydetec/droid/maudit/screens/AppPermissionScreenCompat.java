package com.sydetec.droid.maudit.screens;

import com.sydetec.core.analytics.TrackingEvent;
import com.sydetec.core.util.Provider;
import com.sydetec.droid.common.screen.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

/**
 * Subclass that changes no behavior; all rendering comes from AppPermissionScreen.
 */
class AppPermissionScreenCompat extends AppPermissionScreen {
  AppPermissionScreenCompat(ScreenSlot<MainActivity> screenSlot, String defaultTitle, Provider<TrackingEvent> menuRenderer) {
    super(screenSlot, defaultTitle, menuRenderer);
  }
  
}
