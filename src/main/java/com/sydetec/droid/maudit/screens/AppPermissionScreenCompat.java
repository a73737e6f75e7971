/*
 * Subclass of AppPermissionScreen that passes its arguments straight to the parent constructor and
 * adds no behaviour, so it renders just like the parent.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;

class AppPermissionScreenCompat extends AppPermissionScreen {
  AppPermissionScreenCompat(ScreenSlot<MainActivity> screenSlot, String title, Provider<TimedTracker> analytics) {
    super(screenSlot, title, analytics);
  }
  
}
