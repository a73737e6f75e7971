/*
 * Click listener for the parental control tile when the setting is on, reported as
 * CLICK_PARENTCONTROLTILE. A click shows DialogHelper's password prompt and passes it a
 * ParentalControlRunnable that opens the parental control screen.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

public class ParentalControlTileClick extends ClickListenerBase<MainActivity> {
  protected ParentalControlTileClick(MainActivity activity) {
    super(activity, AnalyticsEvent.CLICK_PARENTCONTROLTILE);
  }
  @Override
  protected void handleClick(View view) {
    ParentalControlRunnable action = new ParentalControlRunnable(this);
    DialogHelper.getInstance().showPasswordPrompt(activity, action);
  }
}
