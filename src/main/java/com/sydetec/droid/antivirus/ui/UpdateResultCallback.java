/*
 * Runs when a signature update finishes, with a Boolean that says whether it succeeded. On success
 * it records the time, and in either case it shows the result dialog and redisplays the antivirus
 * screen.
 */
package com.sydetec.droid.antivirus.ui;

import android.app.Activity;

import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.stats.SelroTraStats;

class UpdateResultCallback extends ActivityFunction{
  UpdateResultCallback(MainActivity activity) { super(activity); }
  protected Object handleUpdateResult(Boolean success) {
    // The definitions date is that of the last update that succeeded.
    if (success) {
      SelroTraStats.getInstance().setVirusDefinitionsUpdatedOn(System.currentTimeMillis());
    }
    SignatureUpdateDialogs.showUpdateResult(activity, success);
    ScreenRegistry.antiVirus.display((MainActivity)activity, null, null);
    return null;
  }
  /**
   * The argument is the update outcome. A non-Boolean fails the cast, and null fails when it is
   * unboxed in the if.
   */
  @Override protected Object compute(Object arg) { return handleUpdateResult((Boolean)arg);}
}
