/*
 * Base screen for browsing policy. createView builds a summary of allowed and blocked site counts
 * and the default policy. Below it are four options, shown as PolicyOptionClick tiles or a
 * PolicyItemClick list. AllowListScreen and BlockListScreen reuse showWebsiteList, which sets the
 * activity content itself. The click classes call back into the open and confirm methods here, and
 * the enable and disable clicks return through openPolicy. Enterprise apps are treated as locked:
 * safe browsing shows as enabled, its toggle is ignored, and website rules come from settings with
 * no add button.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.util.CollectionUtils;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.rules.WebsiteRuleManager;
import com.sydetec.droid.maudit.rules.WebsiteListType;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

class BrowsingPolicyScreen
  extends ToolbarScreen
{
  BrowsingPolicyScreen(
    final ScreenSlot<MainActivity> screenSlot,
    final String title,
    final Provider<TimedTracker> loader
  ) {
    super(screenSlot, title, false, loader);
  }

  protected View createView(
    final MainActivity activity,
    Void param,
    final Boolean fromBackButton
  ){
    LayoutInflater factory = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View overview = factory.inflate(R.layout.list_summary, null);
    LinearLayout sectionAux = (LinearLayout)overview.findViewById(R.id.containerLayout);
    TextView textView1 = (TextView)overview.findViewById(R.id.topLabel);
    TextView textView2 = (TextView)overview.findViewById(R.id.midLabel);
    TextView textView3 = (TextView)overview.findViewById(R.id.bottomLabel);
    // The exception count (the blacklist field) holds the allowed sites, the rule count the blocked ones.
    textView1.setText(SelroTraStats.getInstance().getExceptionCount() + " websites allowed");
    textView2.setText(SelroTraStats.getInstance().getRuleCount() + " websites blocked");
    // The default policy name comes from SelroTraStats, not from the ReportSettings limit that the
    // policy dialog edits.
    textView3.setText(" Default Policy : " + SelroTraStats.getInstance().getBlockModeName());
    new ArrayList<>();
    boolean isSafeBrowsingEnabled = AuditApp.getSettings().isSafeBrowsingEnabled();
    boolean isEnterprise = AuditApp.getSettings().isEnterpriseApp();
    Typeface tf = TypefaceCache.getTypeface(activity);
    textView1.setTypeface(tf);
    textView2.setTypeface(tf);
    textView3.setTypeface(tf);
    // The label and checked state show enabled when safe browsing is on or the app is enterprise.
    // For example, an enterprise app with safe browsing off still shows SAFE BROWSING ENABLED. The
    // click handlers get the real isSafeBrowsingEnabled, with isEnterprise as their lock.
    OptionItem itemData1 = new OptionItem("#37B45A", (isSafeBrowsingEnabled || isEnterprise) ? "SAFE BROWSING ENABLED" : "SAFE BROWSING DISABLED", -1, true, (isSafeBrowsingEnabled  || isEnterprise));
    OptionItem itemData2 = new OptionItem("#A341A9", "ALLOW WEBSITES", R.drawable.right_arrow);
    OptionItem itemData3 = new OptionItem("#FF0000", "BLOCK WEBSITES", R.drawable.right_arrow);
    OptionItem itemData4 = new OptionItem("#FFB03E", "DEFAULT POLICY", -1);
    // Item order sets the positions 0 to 3 that PolicyItemClick switches on.
    CheckableItemAdapter listFactory= new CheckableItemAdapter(activity, itemData1, itemData2, itemData3, itemData4);
    View listOrGrid;
    if(AppUtils.isTileBuild()) {
      // Tile options 1 to 4 must match the cases in PolicyOptionClick.handleClick.
      final List<TileItem> tileItems=CollectionUtils.listOf(
        new TileItem((isSafeBrowsingEnabled  || isEnterprise) ? "SAFE BROWSING ENABLED" : "SAFE BROWSING DISABLED",  new PolicyOptionClick(activity, this, isSafeBrowsingEnabled, 1, isEnterprise)),
        new TileItem("ALLOW WEBSITES",  new PolicyOptionClick(activity, this, isSafeBrowsingEnabled, 2, isEnterprise)),
        new TileItem("BLOCK WEBSITES",  new PolicyOptionClick(activity, this, isSafeBrowsingEnabled, 3, isEnterprise)),
        new TileItem("DEFAULT POLICY",  new PolicyOptionClick(activity, this, isSafeBrowsingEnabled, 4, isEnterprise))
      );
      listOrGrid = new TileGridBuilder(activity).buildTileGrid(tileItems);
    }
    else {
      // Reuses the backup_list layout. Only the non-tile path sets the item listener and adapter,
      // so listFactory is unused in tile builds.
      ListView listView = (ListView)activity.getLayoutInflater().inflate(R.layout.backup_list, null);
      listView.setOnItemClickListener(new PolicyItemClick(activity, this, isSafeBrowsingEnabled, isEnterprise));
      listView.setAdapter(listFactory);
      listOrGrid=listView;
    }
      
    sectionAux.addView(listOrGrid);
    // In transparent builds the container drawable is removed and whichever list or grid was built
    // is made transparent.
    if(AppUtils.isTransparentBuild()) {
      sectionAux.setBackgroundResource(0);
      listOrGrid.setBackgroundColor(Color.TRANSPARENT);
    }
    // The base toolbar, with no add button, is used for the summary.
    showBaseToolbar(activity);
    return overview;
  }

  @Override
  protected View createActivityView(Activity context, Object param, Boolean fromBackButton){
    return createView((MainActivity) context, (Void)param, fromBackButton);
  }
  
  /**
   * Opens through ScreenRegistry. PolicyOptionClick calls the same registry entries directly
   * rather than these methods.
   */
  protected void openAllowList(final MainActivity activity) {
    ScreenRegistry.allowList.open(activity);
  }
  /**
   * Shows the safe browsing screen with a null param, passing fromBackButton on unchanged. Callers
   * here pass false or null.
   */
  protected void openPolicy(final MainActivity activity, Boolean fromBackButton) {
    ScreenRegistry.safeBrowsing.show(activity, null, fromBackButton);
  }
  protected void openBlockList(final MainActivity activity) {
    ScreenRegistry.blockList.open(activity);
  }
  /**
   * Fills the whole activity content with the rule list for the given type and returns nothing.
   * This is why the list screens' createView returns null.
   */
  protected void showWebsiteList(
    final MainActivity activity,
    final WebsiteListType type,
    final Boolean fromBackButton
  ){
    final boolean isEnterprise = AuditApp.getSettings().isEnterpriseApp();
    new ArrayList<>();
    final List<ListItem> listItems;

    // enterprise rules come from the settings and cannot be added to
    if (isEnterprise) {
      // Enterprise rules come from settings, so only the base toolbar is shown and there is no add
      // button.
      showBaseToolbar(activity);
      // Both branches pass a RenderBrowsingRulesTask with the same screen, type and flag, so the
      // rule items can call back into this screen.
      listItems =
        WebsiteRuleManager.getInstance().buildRuleItemsFromSettings(
          activity,
          new RenderBrowsingRulesTask(activity, this, type, fromBackButton),
          type
        );
    }
    else {
      // The add button's AddWebsiteClick gets the same type and fromBackButton as this list.
      showToolbar(activity, R.drawable.add_website, new AddWebsiteClick(activity, this, type, fromBackButton));
      listItems =
        WebsiteRuleManager.getInstance().buildRuleItems(
          activity,
          new RenderBrowsingRulesTask(activity, this, type, fromBackButton),
          type
        );
    }

    final ListView listView  =  AppListAdapter.createListView(activity);
    final AppListAdapter appAdapter=new AppListAdapter(listItems);
    listView.setAdapter(appAdapter);
    LinearLayout tvParent = (LinearLayout)AndroidUtils.inflateView(activity, R.layout.generic_msg_panel);
    // The message panel is forced vertical so the empty-list header and the list stack on top of
    // each other.
    tvParent.setOrientation(LinearLayout.VERTICAL);
    tvParent.addView(listView);
    if(AppUtils.isTileBuild()){
      listView.setBackgroundColor(Color.WHITE);
      tvParent.setBackgroundColor(Color.WHITE);
    }
    // On an empty list a header is added. Only ALLOW_LIST and BLOCK_LIST set its text; any other
    // type keeps the layout's own text.
    if(listItems.size() == 0) {
      View noBrowsingList = activity.getLayoutInflater().inflate(R.layout.masteroffheader, null);
      TextView tvNoHeader = (TextView)noBrowsingList.findViewById(R.id.masterOffHeaderLabel);
      Typeface tf = TypefaceCache.getTypeface(activity);
      if(type.equals(WebsiteListType.ALLOW_LIST))
      {
        tvNoHeader.setText("Allow List is empty. Press the add button to allow a website.");
        tvNoHeader.setTypeface(tf);
      }
      else if(type.equals(WebsiteListType.BLOCK_LIST))
      {
        tvNoHeader.setText("Block List is empty. Press the add button to block a website.");
        tvNoHeader.setTypeface(tf);
      }
  
      if (AppUtils.isTileBuild()) {
        noBrowsingList.setBackgroundColor(Color.WHITE);
      }
      // Index 0 puts the header above the list that was already added.
      tvParent.addView(noBrowsingList, 0);
    }
    // setContentView replaces whatever the activity showed before, including any earlier summary
    // view.
    activity.setContentView(tvParent);
    // The flip-in animation runs whenever the flag is non-null, so both true and false animate and
    // only null skips it.
    if(fromBackButton != null) {
      Animation loadAnim = AnimationUtils.loadAnimation(activity, R.anim.home_card_flipin);
      tvParent.startAnimation(loadAnim);
    }
  }
  /**
   * The current state chooses the dialog. When safe browsing is enabled, OK runs
   * SafeBrowsingDisableClick; otherwise OK runs SafeBrowsingEnableClick. CANCEL has no listener,
   * so the setting is left as it was.
   */
  protected void confirmSafeBrowsing(
    final MainActivity activity,
    final boolean isSafeBrowsingEnabled
  ){
    if(isSafeBrowsingEnabled)
      new AlertDialogBuilder(activity)
      .setIcon(R.drawable.warning)
      .setTitle("Please Confirm")
      .setMessage("Are you sure you want to disable Safe Browsing ?")
      .setPositiveButton("OK",new SafeBrowsingDisableClick(activity, this))
      .setNegativeButton("CANCEL", null)
      .show();
    else
      new AlertDialogBuilder(activity)
      .setIcon(R.drawable.warning)
      .setTitle("Please Confirm")
      .setMessage("Are you sure you want to enable Safe Browsing ?")
      .setPositiveButton("OK",new SafeBrowsingEnableClick(activity, this))
      .setNegativeButton("CANCEL", null)
      .show();
  }
}
