/*
 * Finishes the license screen once its view exists. apply receives the view and may reveal the
 * option panels. It then hands the view to the LicenseActivationScreen, makes it the activity's
 * content and shows the base toolbar.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;
import android.widget.TextView;

import com.sydetec.droid.common.onboarding.BaseScreen;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.util.Mapper;

class LicenseViewTask extends BaseScreen<MainActivity> implements Mapper<View, Void> {
  private LicenseActivationScreen activationScreen;
  /**
   * Holds the showProgressBarAtStart value from LicenseActivationScreen, which is forwarded as
   * onViewReady's second argument.
   */
  private final Boolean isActivated;
  private final boolean showOptions;

  LicenseViewTask(MainActivity activity, Boolean isActivated, LicenseActivationScreen activationScreen, boolean showOptions){
    super(activity, null, AnalyticsEvent.RENDER_ACTIVATEVIEW);
    this.isActivated = isActivated;
    this.activationScreen = activationScreen;
    this.showOptions = showOptions;
  }

  protected Void renderLicenseView(View view) {
    // Both option panels are made visible and the prompt text set only when showOptions is false;
    // with true the layout stays as inflated.
    if (!showOptions) {
      View noLicenseOptions = view.findViewById(R.id.no_license_options);
      noLicenseOptions.setVisibility(View.VISIBLE);
      TextView noLicenseText = (TextView) view.findViewById(R.id.no_license_text);
      noLicenseText.setText("Please choose one of the options below to activate your license.");
      View licenseOptions = view.findViewById(R.id.license_options);
      licenseOptions.setVisibility(View.VISIBLE);
    }

    activationScreen.onViewReady(
      activity, 
      isActivated, 
      view);
    ((MainActivity)activity).setContentView(view);
    activationScreen.showBaseToolbar((MainActivity)activity);
    // Always null, as the Mapper's Void result type allows.
    return null;
  }

  @Override
  public Void apply(View view) {
    return renderLicenseView(view);
  }
}
