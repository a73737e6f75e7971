/*
 * Shows the Default Policy dialog: three radio choices with one preselected, and an OK button that
 * stores the choice. In enterprise apps the preselection comes from EnterpriseSettingsRegistry and
 * the buttons cannot be clicked. Otherwise it comes from the stored ReportSettings limit. On OK,
 * SaveBrowsingPolicyClick receives the group, the same settings object and the enterprise flag as
 * its lock.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.onboarding.ActivityTask;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.EnterpriseSettingsRegistry;
import com.sydetec.droid.maudit.device.ReportSettings;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.UiUtils;

class BrowsingPolicyDialog
  extends ActivityTask<MainActivity>
{
  private final BrowsingPolicyScreen screen;
  
  BrowsingPolicyDialog(final MainActivity activity, final BrowsingPolicyScreen screen) {
    super(activity, AnalyticsEvent.CLICK_BROWSINGPOLICY);
    this.screen=screen;
  }

  /**
   * Button ids are set to 0, 1 and 2, and the buttons are added in that order, so each button's id
   * equals its child index. check(id) below selects by id, while SaveBrowsingPolicyClick reads
   * back the child index. For example, a stored limit of 2 checks Block All, which is saved again
   * as index 2. marginPixels becomes each button's left padding.
   */
  private RadioGroup buildPolicyGroup(final int marginPixels) {
    RadioGroup policyGroup = new RadioGroup(activity);
    Typeface tf = TypefaceCache.getTypeface(activity);
    RadioButton btn_smart_block = new RadioButton(activity);
    btn_smart_block.setText("Smart Block");
    btn_smart_block.setTypeface(tf);
    btn_smart_block.setTextColor(Color.BLACK);
    btn_smart_block.setId(0);
    btn_smart_block.setPadding(marginPixels, 0, 0, 0);
    RadioButton btn_allow_all = new RadioButton(activity);
    btn_allow_all.setText("Allow All");
    btn_allow_all.setTypeface(tf);
    btn_allow_all.setTextColor(Color.BLACK);
    btn_allow_all.setId(1);
    btn_allow_all.setPadding(marginPixels, 0, 0, 0);
    RadioButton btn_block_all = new RadioButton(activity);
    btn_block_all.setText("Block All");
    btn_block_all.setTypeface(tf);
    btn_block_all.setTextColor(Color.BLACK);
    btn_block_all.setId(2);
    btn_block_all.setPadding(marginPixels, 0, 0, 0);
    policyGroup.addView(btn_smart_block);
    policyGroup.addView(btn_allow_all);
    policyGroup.addView(btn_block_all);
    return policyGroup;
  }
  @Override
  protected void execute() {
    RadioGroup policyGroup = buildPolicyGroup(UiUtils.dpToPx(activity, 35));

    // Tile builds get a white group background, other builds a light grey one.
    if(AppUtils.isTileBuild())
      policyGroup.setBackgroundColor(Color.parseColor("#FFFFFF"));
    else 
      policyGroup.setBackgroundColor(Color.parseColor("#CCCCCC"));
    // This settings instance is both read for the preselection and passed to the save click, so
    // the saved limit goes back into the same object.
    final ReportSettings  settings = ReportSettingsRegistry.getInstance();
    final boolean enterprise = AuditApp.getSettings().isEnterpriseApp();
    if(enterprise){
      // enterprise policy is fixed, so the choices are shown read-only
      int enterpriseSetting = EnterpriseSettingsRegistry.getInstance().getCheckedId();
      // The enterprise value is used directly as a radio button id, so only 0, 1 or 2 selects a
      // button.
      policyGroup.check(enterpriseSetting);
      // Each button is made unclickable so the enterprise choice cannot be changed in the dialog.
      for(int i=0; i<policyGroup.getChildCount(); i++){
         policyGroup.getChildAt(i).setClickable(false);
      } 
    }else
      policyGroup.check(settings.getLimit());
    // CANCEL has no listener, so choosing it saves nothing.
    new AlertDialogBuilder(activity)
    .setIcon(AppLabels.Icon.getIcon(activity))
    .setTitle("Default Policy")
    .setView(policyGroup)
    .setPositiveButton("OK", new SaveBrowsingPolicyClick(activity, screen, enterprise, policyGroup, settings))
    .setNegativeButton("CANCEL", null)
    .show();
    
  }
}
