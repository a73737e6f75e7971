/*
 * OK handler of the help dialog. It reaches through the help listener to its TrackMeDialog and
 * reopens it with the same ScreenSlot, passing the given provider to the base class.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.view.View;

import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ClickListenerBase;

class WalkHelpOkClickListener extends ClickListenerBase {
  final WalkHelpClickListener parent;

  WalkHelpOkClickListener(WalkHelpClickListener parent, Activity activity, Provider provider) {
    super(activity, provider);
    this.parent = parent;
  }

  @Override
  protected void handleClick(View v) { parent.parent.showTrackMeDialog(activity, parent.callback); }
}
