/*
 * Shows the license activation screen. It may pop a promotional alert first, then starts a
 * LicenseScreenView with a LicenseViewTask, which later installs the view and toolbar by calling
 * back into this screen. It joins ToolbarScreen's view-building chain by overriding
 * renderActivation.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.license.LicenseScreenView;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.util.AppUtils;

class LicenseActivationScreen extends ToolbarScreen {
  private final boolean showLicenseOptions;

  LicenseActivationScreen(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics, boolean showLicenseOptions) {
    super(slot, title, false, analytics);
    this.showLicenseOptions = showLicenseOptions;
  }

  /**
   * This always returns null. The view is delivered later by the LicenseViewTask that LicenseScreenView
   * runs.
   */
  protected View showActivation(final MainActivity activity, Void savedState, Boolean showProgressBarAtStart) {
    // The alert appears only on the Karbonn build. Its text is getPromoOffer79 for a first
    // purchase and getPromoOffer179 otherwise.
    if(AppUtils.isKarbonnBuild()) {
      String str = AuditApp.getSettings().isThisFirstPurchase() ? AppUtils.getPromoOffer79() : AppUtils.getPromoOffer179();
      AlertDialogBuilder builder = new AlertDialogBuilder(activity);
      builder.setTitle(AppLabels.Title.getText(activity)).setIcon(AppLabels.Icon.getIcon(activity));
      builder.setMessage(str);
      builder.setPositiveButton("OK",null).show();
    }
    // showProgressBarAtStart becomes the task's isActivated argument, and this screen is the one
    // the task calls back.
    new LicenseScreenView(new LicenseViewTask(activity, showProgressBarAtStart, this, showLicenseOptions)).show(activity);
    return null;
  }

  @Override
  protected View renderActivation(Activity activity, Object savedState, Boolean showProgressBarAtStart) {
    // The activity must be a MainActivity and the saved state null, or the casts throw
    // ClassCastException.
    return showActivation((MainActivity)activity, (Void)savedState, showProgressBarAtStart);
  }
}
