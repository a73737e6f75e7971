/*
 * Shows a help dialog that describes the three Track Me settings. Its OK button goes to
 * WalkHelpOkClickListener, which reads this listener's parent and callback to reopen the Track Me
 * dialog, so leaving help returns the user to the settings.
 */
package com.sydetec.droid.alert;

import android.app.Activity;
import android.view.View;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;

class WalkHelpClickListener extends ClickListenerBase {
  final TrackMeDialog parent;
  final ScreenSlot callback;

  WalkHelpClickListener(TrackMeDialog parent, Activity activity, ScreenSlot callback) {
    super(activity, EventSource.CLICK_WALK_HELP);
    this.parent = parent;
    this.callback = callback;
  }

  @Override
  protected void handleClick(View v) {
    new AlertDialogBuilder(activity)
        .setTitle("Walk With Me")
        .setIcon((ConfigProvider.getSettings()).getIcon(activity))
        .setMessage("This feature collects your location information and informs your contacts at regular intervals, if your location changes. It has 3 settings :\n\n"+
            "Location Check Frequency: Checks location information at specified regular intervals.\n\n"+
            "Minimum Location Change: Sends location information if and only if location has changed by a minimum amount.\n\n"+
            "Notify Frequency: Informs your contacts about your location at specified frequency.")
        .setPositiveButton("OK", new WalkHelpOkClickListener(this, activity, EventSource.CLICK_WALK_HELP_OK)).show();
  }
}
