/*
 * Click listener for the buy tile, reported as CLICK_ACTIVATEVIEW. Each click checks connectivity
 * and shows either an offline alert with a single OK button or the purchase popup from the
 * LicenseManager singleton.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.LicenseManager;
import com.sydetec.droid.util.AndroidUtils;

public class BuyProductClick extends ClickListenerBase<MainActivity> {
  protected BuyProductClick(MainActivity activity) {
    super(activity, AnalyticsEvent.CLICK_ACTIVATEVIEW);
  }
  
  @Override
  protected void handleClick(View view) {
    // Connectivity is checked on each click rather than when the tile is built, so a device that
    // went offline afterwards still gets the alert.
    if (AndroidUtils.isNetworkUnavailable(activity)) {
      new AlertDialogBuilder(activity).setMessage("You are offline. Please connect to the internet to make a purcahse").setPositiveButton("OK", null).show();
    } else {
      LicenseManager.getInstance().getPurchasePopup().show(activity);
    }
  }

}
