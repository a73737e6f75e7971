/*
 * OK handler of the frequency error dialog. It reopens the Track Me dialog with the same
 * ScreenSlot, and the spinners start again from the saved indexes rather than the rejected choice.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.view.View;

import com.sydetec.droid.common.onboarding.ClickListenerBase;

class WalkFrequencyErrorListener extends ClickListenerBase {
  final WalkSaveClickListener parent;

  WalkFrequencyErrorListener(WalkSaveClickListener parent, Activity activity) {
    super(activity);
    this.parent = parent;
  }

  @Override
  protected void handleClick(View v) { parent.parent.showTrackMeDialog(activity, parent.callback); }
}
