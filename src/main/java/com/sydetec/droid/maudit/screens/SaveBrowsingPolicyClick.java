/*
 * OK handler of the Default Policy dialog. It stores the checked radio button's position as the
 * ReportSettings limit, reopens the safe browsing screen and writes the allow/block policy. In
 * enterprise mode it does nothing.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.ReportSettings;

class SaveBrowsingPolicyClick
  extends ClickListenerBase<MainActivity>
{
  private final BrowsingPolicyScreen screen;
  /**
   * True for enterprise apps, as passed by BrowsingPolicyDialog. The dialog's choice is then
   * read-only and never saved.
   */
  private final boolean locked;
  private final RadioGroup policyGroup;
  private final ReportSettings policyStore;
  
  SaveBrowsingPolicyClick(
    final MainActivity activity,
    final BrowsingPolicyScreen screen,
    final boolean locked,
    final RadioGroup policyGroup,
    final ReportSettings policyStore
  ){
    super(activity, AnalyticsEvent.CLICK_SAVEBROWSINGPOLICY);
    this.screen=screen;
    this.locked=locked;
    this.policyGroup=policyGroup;
    this.policyStore=policyStore;
  }

  @Override
  protected void handleClick(View v) {
    if(!locked) {
      View checkedRadioButton = policyGroup.findViewById(policyGroup.getCheckedRadioButtonId());
      // The child index is stored, not the view id. It equals the id because BrowsingPolicyDialog
      // adds buttons in id order 0 to 2. If no button is checked, the id is -1, the lookup gives
      // null, and indexOfChild returns -1, so -1 is stored.
      int checkedIndex = policyGroup.indexOfChild(checkedRadioButton);
      policyStore.setLimit(checkedIndex);
      // Passes null as fromBackButton. The policy file is written only after the screen has been
      // reopened.
      screen.openPolicy(activity, null);
      AuditApp.getSettings().writeAllowBlockPolicy();
    }
  }
}
