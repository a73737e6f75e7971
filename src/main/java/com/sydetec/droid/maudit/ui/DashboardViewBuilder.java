/*
 * Builds the app's main dashboard screen for a MainActivity in one of several layout variants,
 * each drawn by one of the SettingListener callbacks. Most variants make feature tiles through
 * FeatureType.createTile with a fresh DashboardTileFactory, pair them into two-slot TileRows, and
 * turn the rows into a TableLayout with TileTableBuilder. That table is stored in tileTable and
 * handed to addCardView or placed in an inflated frame, and both routes end in showCard. showCard
 * fills the status panel, sets the toolbar and replaces the activity's content view. Other
 * variants inflate fixed layouts and attach click listeners to their sections directly. License
 * state in AppSettings decides whether an Activate tile or a buy button appears, and every toolbar
 * call casts the activity's current screen state to ToolbarScreen.
 */
package com.sydetec.droid.maudit.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.common.widgets.LatoButton;
import com.sydetec.droid.common.widgets.LatoTextView;
import com.sydetec.droid.common.widgets.Tile;
import com.sydetec.droid.common.widgets.TileRow;
import com.sydetec.droid.common.widgets.TileTableBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.admin.SettingListener;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.screens.ToolbarScreen;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each SettingListener callback below rebuilds the whole dashboard from scratch and sets it as the
 * activity's content, so calling any of them replaces whatever dashboard was shown before.
 */
public class DashboardViewBuilder extends TileFactoryBase implements SettingListener {
  
    /**
     * Activity used as the context for every inflate and tile, as the target of each click action,
     * and as the owner of the content view that showCard replaces.
     */
    private final MainActivity activity;
    /**
     * Holds the table from the most recent tile build; each variant that builds tiles overwrites
     * it before using it.
     */
    private TableLayout tileTable;

    public DashboardViewBuilder(MainActivity activityIn) {
      this.activity = activityIn;
    }
    
    /**
     * Writes one line per feature into the status panel from SelroTraStats, DeviceManager and
     * settings. A tap on the panel is wired to ToggleStatusAction. Lines that report an
     * unfavourable state, such as no backup, no scan, admin inactive, location disabled or an
     * expired license, get colour #CD0000 and italic type; the others keep the cached typeface.
     */
    private void fillStatusView(MainActivity activity, View statusViewIn, DeviceManager dm, AppSettings settings) {
      View statusView = statusViewIn.findViewById(R.id.status_layout);
      statusView.setOnClickListener(new ToggleStatusAction(activity, statusViewIn));
        
      Typeface typeFace = TypefaceCache.getTypeface(activity);
      TextView smsScan = (TextView)statusViewIn.findViewById(R.id.status_sms);
      TextView backupStatus = (TextView)statusViewIn.findViewById(R.id.status_backup);
      TextView antiSpamStatus = (TextView)statusViewIn.findViewById(R.id.status_antispam);
      TextView parentControl = (TextView)statusViewIn.findViewById(R.id.status_parent_control);
      TextView antiTheft = (TextView)statusViewIn.findViewById(R.id.status_antitheft);
      
      // A last-backup time above -1 counts as a real backup; -1 or lower gives "No Backup done".
      // The pattern d MMM, yyyy prints the day without a leading zero, a short month name and a
      // four-digit year in ServerEndpoints.DATE_LOCALE.
      String backupMsg = SelroTraStats.getInstance().getLastBackupTime() > -1 ? "Last Backup on "+(new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.DATE_LOCALE).format(SelroTraStats.getInstance().getLastBackupTime())) : "No Backup done";
      backupStatus.setText("Backup : "+ backupMsg);
      // Uses the same > -1 test as the message above, so the #CD0000 italic style appears exactly
      // when the text reads "No Backup done".
      if(SelroTraStats.getInstance().getLastBackupTime() > -1)
        backupStatus.setTypeface(typeFace);
      else {
        backupStatus.setTextColor(Color.parseColor("#CD0000"));
        backupStatus.setTypeface(typeFace, Typeface.ITALIC);
      }
      
      // The blocked count is printed as a number and also passed to StringUtils.pluralize, which
      // picks the form of the word "Rule".
      antiSpamStatus.setText("Anti-Spam : " + SelroTraStats.getInstance().getBlockedCount() +" Block " + StringUtils.pluralize(SelroTraStats.getInstance().getBlockedCount(), "Rule"));

      parentControl.setText("Parental Control : " + (settings.hasScreenLockPassword() ? "Enabled" : "Disabled"));
      
      // Admin activity on DeviceManager is read twice, once for the text and once for the styling,
      // so both reflect the same check.
      antiTheft.setText("Anti-Theft : " + (dm.isAdminActive() ? "Enabled. Device protected in case of theft" : "Disabled. Enable for full protection"));
      if(!dm.isAdminActive()) {
        antiTheft.setTextColor(Color.parseColor("#CD0000"));
        antiTheft.setTypeface(typeFace, Typeface.ITALIC);
      }
      
      // In safety builds the smsScan view is reused for location, SOS and track status and the
      // license row is filled; other builds show antivirus scan status there and hide the license
      // row.
      if(AppUtils.isSafetyBuild()) {
        String locationAlertStatus = "";
        // Disabled location overrides the SOS and track details, so only the warning text is shown
        // and the alarm and track settings are not read.
        if(AndroidUtils.isLocationDisabled(activity)) {
          locationAlertStatus = "Location sharing is disabled. Enable to send alerts";
          smsScan.setTextColor(Color.parseColor("#CD0000"));
          smsScan.setTypeface(typeFace, Typeface.ITALIC);
        }
        else {
          boolean isSOSEnabled = settings.isAnyAlarmTriggerEnabled();
          boolean isTrackEnabled = settings.isTrackMeEnabled();
          // Builds one line from two flags; for example, SOS on and track off gives "SOS : Alarm
          // Enabled, Track Disabled".
          locationAlertStatus += "SOS : Alarm "+(isSOSEnabled ? "Enabled, " : "Disabled, ");
          locationAlertStatus += "Track " + (isTrackEnabled ? "Enabled" : "Disabled");
        }
        smsScan.setText(locationAlertStatus);
        TextView license = (TextView)statusViewIn.findViewById(R.id.status_license);
        // An expired license makes the row clickable and routes it to the renew-license screen; an
        // unexpired row gets no click listener here.
        if(AuditApp.getSettings().isLicenseExpired()) {
          license.setText("License : Expired, Please renew");
          license.setTextColor(Color.parseColor("#CD0000"));
          license.setTypeface(typeFace, Typeface.ITALIC);
          license.setOnClickListener(ScreenRegistry.renewLicense.createClickListener(activity, null, false));
        }
        else {
          // Shows the licensed key and the remaining day count, such as "License : <key>, 12 days
          // left", with no special styling.
          license.setText("License : "+settings.getLicensedProductKey()+", "+settings.getDaysLeftInLicense()+ " days left");
        }
      }
      else {
        String smsScanMsg = SelroTraStats.getInstance().getLastScanPerformed() > -1 ? "Last Scan on " + (new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.DATE_LOCALE).format(SelroTraStats.getInstance().getLastScanPerformed())) : "No Scan done";
        smsScan.setText("Antivirus Scan : " + smsScanMsg);
        // The <= -1 test is the exact opposite of the > -1 test above, so the warning style
        // matches the "No Scan done" text.
        if(SelroTraStats.getInstance().getLastScanPerformed() <= -1) {
          smsScan.setTextColor(Color.parseColor("#CD0000"));
          smsScan.setTypeface(typeFace, Typeface.ITALIC);
        }
        
        // Non-safety builds never fill the license row, so the whole license layout is removed
        // from the layout flow with GONE.
        statusViewIn.findViewById(R.id.status_license_layout).setVisibility(View.GONE);
      }
    }



    /**
     * Every caller gets the status panel and chevron toolbar, because showWarning is always true
     * on this path.
     */
    private void addCardView(final MainActivity activity, final Boolean wasBackPressed, View view) {
      addCard(activity, wasBackPressed, view, true);
    }
    
    /**
     * Inflates a fresh card_layout for each call and places the given view inside its card_content
     * container before showing it.
     */
    private void addCard(final MainActivity activity, final Boolean wasBackPressed, View view, boolean showWarning) {
      FrameLayout layout = (FrameLayout)AndroidUtils.inflateView(activity, R.layout.card_layout);
      LinearLayout cardLayout = (LinearLayout)layout.findViewById(R.id.card_content);
      cardLayout.addView(view);
      showCard(activity, wasBackPressed, showWarning, layout);
    }

    /**
     * The given layout must contain a view with id R.id.status holding the ids that fillStatusView
     * looks up. When showWarning is false the status panel is left unfilled and only the base
     * toolbar is shown.
     */
    private void showCard(final MainActivity activity, final Boolean wasBackPressed, boolean showWarning, FrameLayout layout) {
      final DeviceManager dm = DeviceManager.getInstance();
      final AppSettings settings = AuditApp.getSettings();
      if(showWarning) {
        View statusLayout = layout.findViewById(R.id.status);
        // The status panel is filled before the toolbar is set, and the chevron toolbar button
        // shares ToggleStatusAction with a tap on the panel, so both controls toggle the same
        // status view.
        fillStatusView(activity, statusLayout, dm, settings);
        ((ToolbarScreen)activity.getScreenState()).showToolbar(activity, R.drawable.ic_chevron_down, new ToggleStatusAction(activity, statusLayout));
        
        // Only white-status builds override the status panel background; other builds keep the
        // colour from the layout.
        if(AppUtils.isWhiteStatusBuild())
          statusLayout.setBackgroundColor(Color.WHITE);
      }
      else
        ((ToolbarScreen)activity.getScreenState()).showBaseToolbar(activity);
      
      ((ToolbarScreen)activity.getScreenState()).onViewReady(activity, wasBackPressed, layout);
      
      // Replaces the activity's entire content view, so this must be the last step once the layout
      // is fully wired.
      activity.setContentView(layout);
    }

    /**
     * True when the license has expired, fewer than 7 days remain, a trial is running outside an
     * embedded app, or a temporary trial has the buy button enabled. For example, an unexpired
     * license with 5 days left gives true because 5 < 7, while 10 days left with no trial gives
     * false.
     */
    private boolean needsActivation() {
      AppSettings settings = AuditApp.getSettings();
      return settings.isLicenseExpired() || AuditApp.getSettings().getDaysLeftInLicense() < 7 ||
          (settings.isOnTrial() && !settings.isEmbeddedApp()) ||
          (settings.isTmpTrial() && settings.isShowBuyButton());
    }


    @Override
    public void setWifiEnabled(final Boolean wasBackPressed) {
      // Purple and pink tiles in four fixed rows inside dashboard_layout; the Activate row is
      // added under its own license test below.
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      Tile antiVirus = FeatureType.Antivirus.createTile(builder, Color.parseColor("#572B7A"), Color.WHITE);
      Tile spamControl = FeatureType.SpamControl.createTile(builder, Color.parseColor("#ED1556"), Color.WHITE);
      TileRow row1 = new TileRow();
      row1.setLeft(antiVirus);
      row1.setRight(spamControl);

      Tile backup = FeatureType.Backup.createTile(builder, Color.parseColor("#ED1556"), Color.WHITE);
      Tile phoneUsage = FeatureType.PhoneUsage.createTile(builder, Color.parseColor("#572B7A"), Color.WHITE);
      TileRow row2 = new TileRow();
      row2.setLeft(backup);
      row2.setRight(phoneUsage);

      Tile appmanager = FeatureType.AppManager.createTile(builder, Color.parseColor("#572B7A"), Color.WHITE);
      Tile pc = FeatureType.ParentalControl.createTile(builder, Color.parseColor("#ED1556"), Color.WHITE);
      TileRow row3 = new TileRow();
      row3.setLeft(appmanager);
      row3.setRight(pc);

      Tile settings = FeatureType.Settings.createTile(builder, Color.parseColor("#ED1556"), Color.WHITE);
      Tile antiTheft = FeatureType.Antitheft.createTile(builder, Color.parseColor("#572B7A"), Color.WHITE);
      TileRow row4 = new TileRow();
      row4.setLeft(settings);
      row4.setRight(antiTheft);


      // The Activate tile fills a row by itself; the right slot is explicitly null.
      Tile activate = FeatureType.Activate.createTile(builder, Color.parseColor("#572B7A"), Color.WHITE);
      TileRow row5 = new TileRow();
      row5.setLeft(activate);
      row5.setRight(null);


      // Unlike needsActivation, this test has no days-left clause, so a license close to expiry
      // but not yet expired does not add the Activate row in this variant.
      AppSettings settingsObj = AuditApp.getSettings();
      boolean expired = settingsObj.isLicenseExpired()
          || (settingsObj.isOnTrial() && !settingsObj.isEmbeddedApp())
          || (settingsObj.isTmpTrial() && settingsObj.isShowBuyButton());
      
      List<TileRow> tileRows = new ArrayList<TileRow>();
      tileRows.addAll(Arrays.asList(new TileRow[]{row1, row2, row3, row4}));
      if(expired)
        tileRows.add(row5);
      
      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(tileRows);
      // The table fills its RelativeLayout parent, and the 40 dp bottom padding is converted to
      // pixels for the current screen density.
      tileTable.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      tileTable.setPadding(0, 0, 0, UiUtils.dpToPx(activity, 40));
      
      RelativeLayout layout = (RelativeLayout)AndroidUtils.inflateView(activity, R.layout.dashboard_layout);
      // Index 0 makes the table the first child, so Android draws it beneath any views that
      // dashboard_layout already declares.
      layout.addView(tileTable, 0);
      addCardView(activity, wasBackPressed, layout);
    }
    
    /**
     * Variant with AppZone and DeviceManager tiles; the right tile of the third row depends on
     * whether the app is an enterprise app.
     */
    @Override
    public void setBluetoothEnabled(final Boolean wasBackPressed) {
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      Tile antiVirus = FeatureType.Antivirus.createTile(builder, Color.parseColor("#9941A9"), Color.WHITE);
      Tile spamControl = FeatureType.SpamControl.createTile(builder, Color.parseColor("#427DFF"), Color.WHITE);
      TileRow row1 = new TileRow();
      row1.setLeft(antiVirus);
      row1.setRight(spamControl);

      Tile backup = FeatureType.Backup.createTile(builder, Color.parseColor("#EB3220"), Color.WHITE);
      Tile appZone = FeatureType.AppZone.createTile(builder, Color.parseColor("#FFB03E"), Color.WHITE);
      TileRow row2 = new TileRow();
      row2.setLeft(backup);
      row2.setRight(appZone);

      Tile deviceManager = FeatureType.DeviceManager.createTile(builder, Color.parseColor("#3B5998"), Color.WHITE);
      // Enterprise apps show EnterpriseControl and all others show ParentalControl in the same
      // slot with the same colours.
      Tile pc = AuditApp.getSettings().isEnterpriseApp() ? FeatureType.EnterpriseControl.createTile(builder, Color.parseColor("#37B45A"), Color.WHITE) :
          FeatureType.ParentalControl.createTile(builder, Color.parseColor("#37B45A"), Color.WHITE);
      TileRow row3 = new TileRow();
      row3.setLeft(deviceManager);
      row3.setRight(pc);
      
      Tile settings = FeatureType.Settings.createTile(builder, Color.parseColor("#EE6D71"), Color.WHITE);
      Tile antiTheft = FeatureType.Antitheft.createTile(builder, Color.parseColor("#1FE0B4"), Color.WHITE);
      // The rows are named row5 and row6 with no row4; only the order in the list below decides
      // their place on screen.
      TileRow row5 = new TileRow();
      row5.setLeft(settings);
      row5.setRight(antiTheft);

      Tile activate = FeatureType.Activate.createTile(builder, Color.parseColor("#008000"), Color.WHITE);
      TileRow row6 = new TileRow();
      row6.setLeft(activate);
      row6.setRight(null);

      boolean expired = needsActivation();
      
      List<TileRow> tileRows = new ArrayList<TileRow>();
      tileRows.addAll(Arrays.asList(new TileRow[]{
          row1, row2, row3, row5 
      }));
      // Both license state and build type gate the Activate row, so a no-activation build never
      // shows it even when needsActivation is true.
      if(expired && !AppUtils.isNoActivationBuild())
        tileRows.add(row6);
      
      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(tileRows);
      
      // The tile table itself is the card content, with no surrounding dashboard layout or extra
      // padding.
      addCardView(activity, wasBackPressed, tileTable);
    }
    
    /**
     * Same layout and activation rules as setBluetoothEnabled, but with PhoneUsage and AppManager
     * tiles. setSmsBlocked and setLocationEnabled also draw this variant.
     */
    @Override
    public void setCameraEnabled(final Boolean wasBackPressed) {
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      Tile antiVirus = FeatureType.Antivirus.createTile(builder, Color.parseColor("#9941A9"), Color.WHITE);
      Tile spamControl = FeatureType.SpamControl.createTile(builder, Color.parseColor("#427DFF"), Color.WHITE);
      TileRow row1 = new TileRow();
      row1.setLeft(antiVirus);
      row1.setRight(spamControl);

      Tile backup = FeatureType.Backup.createTile(builder, Color.parseColor("#EB3220"), Color.WHITE);
      Tile phoneUsage = FeatureType.PhoneUsage.createTile(builder, Color.parseColor("#FFB03E"), Color.WHITE);
      TileRow row2 = new TileRow();
      row2.setLeft(backup);
      row2.setRight(phoneUsage);

      Tile appmanager = FeatureType.AppManager.createTile(builder, Color.parseColor("#3B5998"), Color.WHITE);
      Tile pc = AuditApp.getSettings().isEnterpriseApp() ? FeatureType.EnterpriseControl.createTile(builder, Color.parseColor("#37B45A"), Color.WHITE) :
        FeatureType.ParentalControl.createTile(builder, Color.parseColor("#37B45A"), Color.WHITE);
      TileRow row3 = new TileRow();
      row3.setLeft(appmanager);
      row3.setRight(pc);
      
      Tile settings = FeatureType.Settings.createTile(builder, Color.parseColor("#EE6D71"), Color.WHITE);
      Tile antiTheft = FeatureType.Antitheft.createTile(builder, Color.parseColor("#1FE0B4"), Color.WHITE);
      TileRow row5 = new TileRow();
      row5.setLeft(settings);
      row5.setRight(antiTheft);

      Tile activate = FeatureType.Activate.createTile(builder, Color.parseColor("#008000"), Color.WHITE);
      TileRow row6 = new TileRow();
      row6.setLeft(activate);
      row6.setRight(null);

      boolean expired = needsActivation();
      
      List<TileRow> tileRows = new ArrayList<TileRow>();
      tileRows.addAll(Arrays.asList(new TileRow[]{
          row1, row2, row3, row5 
      }));
      if(expired && !AppUtils.isNoActivationBuild())
        tileRows.add(row6);
      
      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(tileRows);
      
      addCardView(activity, wasBackPressed, tileTable);
    }
    
    /**
     * Teal and white tiles in a checkerboard, with SOS and map first. The Activate row here
     * depends only on needsActivation and is not blocked in no-activation builds.
     */
    @Override
    public void setCallsBlocked(final Boolean wasBackPressed) {
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      
      // The same black is passed as the second colour to every tile in this variant.
      int black = Color.parseColor("#000000");
      int white = Color.parseColor("#FFFFFF");
      int teal = Color.parseColor("#00836C");
      
      Tile sos = FeatureType.Sos.createTile(builder, teal, black);
      Tile map = FeatureType.Map.createTile(builder, white, black);
      TileRow row1 = new TileRow();
      row1.setLeft(sos);
      row1.setRight(map);

      Tile antiVirus = FeatureType.Antivirus.createTile(builder, white, black);
      Tile inbox = FeatureType.Inbox.createTile(builder, teal, black);
      TileRow row2 = new TileRow();
      row2.setLeft(antiVirus);
      row2.setRight(inbox);

      Tile backup = FeatureType.Backup.createTile(builder, teal, black);
      Tile privacy = FeatureType.PrivacyAdvisor.createTile(builder, white, black);
      TileRow row3 = new TileRow();
      row3.setLeft(backup);
      row3.setRight(privacy);
      
      Tile antitheft = FeatureType.Antitheft.createTile(builder, white, black);
      Tile settings = FeatureType.Settings.createTile(builder, teal, black);
      TileRow row4 = new TileRow();
      row4.setLeft(antitheft);
      row4.setRight(settings);

      Tile activate = FeatureType.Activate.createTile(builder, white, black);
      TileRow row5 = new TileRow();
      row5.setLeft(activate);
      row5.setRight(null);

      boolean expired = needsActivation();
      
      List<TileRow> tileRows = new ArrayList<TileRow>();
      tileRows.addAll(Arrays.asList(new TileRow[]{
          row1, row2, row3, row4 
      }));
      if(expired)
        tileRows.add(row5);
      
      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(tileRows);
      
      addCardView(activity, wasBackPressed, tileTable);
    }
    
    @Override
    public void setSmsBlocked(final Boolean wasBackPressed) {
      // Shares the setCameraEnabled dashboard, so any change there also changes this screen.
      setCameraEnabled(wasBackPressed);
    }
    
    @Override
    public void setLocationEnabled(final Boolean wasBackPressed) {
      // Shares the setCameraEnabled dashboard, so any change there also changes this screen.
      setCameraEnabled(wasBackPressed);
    }
    
    /**
     * Same tile set and row order as setCallsBlocked, using the orange and #024282 palette; black
     * is paired with orange and white with the other colour.
     */
    @Override
    public void setNotifications(final Boolean wasBackPressed) {
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      
      int black = Color.parseColor("#000000");
      int white = Color.parseColor("#FFFFFF");
      int orange = Color.parseColor("#F8C301");
      int brown = Color.parseColor("#024282");
      
      Tile sos = FeatureType.Sos.createTile(builder, orange, black);
      Tile map = FeatureType.Map.createTile(builder, brown, white);
      TileRow row1 = new TileRow();
      row1.setLeft(sos);
      row1.setRight(map);

      Tile antiVirus = FeatureType.Antivirus.createTile(builder, brown, white);
      Tile inbox = FeatureType.Inbox.createTile(builder, orange, black);
      TileRow row2 = new TileRow();
      row2.setLeft(antiVirus);
      row2.setRight(inbox);

      Tile backup = FeatureType.Backup.createTile(builder, orange, black);
      Tile privacy = FeatureType.PrivacyAdvisor.createTile(builder, brown, white);
      TileRow row3 = new TileRow();
      row3.setLeft(backup);
      row3.setRight(privacy);
      
      Tile antitheft = FeatureType.Antitheft.createTile(builder, brown, white);
      Tile settings = FeatureType.Settings.createTile(builder, orange, black);
      TileRow row4 = new TileRow();
      row4.setLeft(antitheft);
      row4.setRight(settings);
      
      // The Activate tile here uses white and black, not the palette above.
      Tile activate = FeatureType.Activate.createTile(builder, white, black);
      TileRow row5 = new TileRow();
      row5.setLeft(activate);
      row5.setRight(null);

      boolean expired = needsActivation();
      
      List<TileRow> tileRows = new ArrayList<TileRow>();
      tileRows.addAll(Arrays.asList(new TileRow[]{
          row1, row2, row3, row4 
      }));
      if(expired)
        tileRows.add(row5);
      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(tileRows);
      
      addCardView(activity, wasBackPressed, tileTable);
    }
    
    @Override
    public void setAutoUpdate(final Boolean wasBackPressed) {
      // The view is inflated from a fixed table layout and is not built from tiles. The
      // fragments open their screens directly, without locked-feature checks.
      TableLayout scrollView = (TableLayout)AndroidUtils.inflateView(activity, R.layout.tabulated_layout);
      // Each section id opens the ScreenRegistry entry named on its line, and some ids do not
      // share a name with their screen; for example, antivirus_frag opens insurance and
      // mobile_heal_frag opens selroTra.
      scrollView.findViewById(R.id.antivirus_frag).setOnClickListener(ScreenRegistry.insurance.createClickListener(activity, null, false));
      scrollView.findViewById(R.id.device_usage_frag).setOnClickListener(ScreenRegistry.deviceUsage.createClickListener(activity, null, false));
      scrollView.findViewById(R.id.spam_control_frag).setOnClickListener(ScreenRegistry.antiSpam.createClickListener(activity, null, false));
      scrollView.findViewById(R.id.phoneusage).setOnClickListener(ScreenRegistry.phoneUsage.createClickListener(activity, null, false));
      scrollView.findViewById(R.id.mobile_heal_frag).setOnClickListener(ScreenRegistry.selroTra.createClickListener(activity, null, false));
      scrollView.findViewById(R.id.redd_zone_frag).setOnClickListener(ScreenRegistry.redZone.createClickListener(activity, null, false));
      scrollView.findViewById(R.id.messages_frag).setOnClickListener(ScreenRegistry.redMessages.createClickListener(activity, null, false));

      ((ToolbarScreen)activity.getScreenState()).showBaseToolbar(activity);
      ((ToolbarScreen)activity.getScreenState()).onViewReady(activity, wasBackPressed, scrollView);
      
      // The base toolbar is set and onViewReady is called before the table becomes the content
      // view, which replaces the order that showCard uses for the other variants.
      activity.setContentView(scrollView);
    }
    
    /**
     * Variant with an SOS and track row above the tiles. The license expiry time is checked first,
     * so the expired test below already sees a lapsed license.
     */
    @Override
    public void setBackupEnabled(final Boolean wasBackPressed) {
      AppSettings settings = AuditApp.getSettings();
      // An expiry time earlier than now sets the expired flag in settings, which persists for
      // other screens. This method never clears the flag, so an expiry time still in the future
      // leaves its value unchanged.
      if(settings.getLicenseExpiryTime() < System.currentTimeMillis())
        settings.setLicenseExpired(true);
      
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      TileRow row1 = new TileRow();
      Tile backup = FeatureType.Backup.createTile(builder, Color.parseColor("#EB3220"), Color.WHITE);
      Tile antispam = FeatureType.SpamControl.createTile(builder, Color.parseColor("#427DFF"), Color.WHITE);
      row1.setLeft(backup);
      row1.setRight(antispam);

      TileRow row2 = new TileRow();
      Tile deviceUsage = FeatureType.DeviceUsage.createTile(builder, Color.parseColor("#FFB03E"), Color.WHITE);
      Tile parentalControl = FeatureType.ParentalControl.createTile(builder, Color.parseColor("#37B45A"), Color.WHITE);
      row2.setLeft(deviceUsage);
      row2.setRight(parentalControl);

      TileRow row3 = new TileRow();
      Tile settingsTile = FeatureType.Settings.createTile(builder, Color.parseColor("#EE6D71"), Color.WHITE);
      Tile antiTheft = FeatureType.Antitheft.createTile(builder, Color.parseColor("#1FE0B4"), Color.WHITE);
      row3.setLeft(settingsTile);
      row3.setRight(antiTheft);
      
      TileRow row4 = new TileRow();
      Tile activate = FeatureType.Activate.createTile(builder, Color.parseColor("#008000"), Color.WHITE);
      row4.setLeft(activate);
      row4.setRight(null);
      
      // The same three-part test as setWifiEnabled, without the days-left clause of
      // needsActivation.
      boolean expired = settings.isLicenseExpired()
          || (settings.isOnTrial() && !settings.isEmbeddedApp())
          || (settings.isTmpTrial() && settings.isShowBuyButton());
      
      List<TileRow> tileRows = new ArrayList<TileRow>();
      tileRows.addAll(Arrays.asList(new TileRow[]{
          row1, row2, row3
      }));
      if(expired)
        tileRows.add(row4);

      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(tileRows);

      // The bottom row is inserted at index 0, above the tile rows. A height of 0 with weight 1.0
      // lets it take its weighted share of the table's spare vertical space.
      TableRow layout = (TableRow)AndroidUtils.inflateView(activity, R.layout.dash_bottom_layout);
      layout.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
      tileTable.addView(layout, 0);
      LinearLayout alarm = (LinearLayout) layout.findViewById(R.id.alarm);
      // The labels show the current settings at build time and are not refreshed until the
      // dashboard is rebuilt.
      if(settings.isAnyAlarmTriggerEnabled()) {
        ((LatoTextView)alarm.findViewById(R.id.alarm_label)).setText("Alarm Enabled");
      }
      else {
        ((LatoTextView)alarm.findViewById(R.id.alarm_label)).setText("Alarm Disabled");
      }
      if(settings.isTrackMeEnabled()) {
        ((LatoTextView)alarm.findViewById(R.id.track_label)).setText("Track Enabled");
      }
      else {
        ((LatoTextView)alarm.findViewById(R.id.track_label)).setText("Track Disabled");
      }
      
      // The alarm and SOS location sections are both gated by SOS availability; when SOS is locked
      // each opens LockedFeatureAction with its own label.
      if(!FeatureType.Sos.isAvailable()) {
        alarm.setOnClickListener(new LockedFeatureAction(activity, "SOS"));
      }
      else
        alarm.setOnClickListener(new SosTileAction(activity));

      LinearLayout errLayout = (LinearLayout) layout.findViewById(R.id.errorcard);
      if(!FeatureType.Sos.isAvailable()) {
        errLayout.setOnClickListener(new LockedFeatureAction(activity, "SOS LOCATION"));
      }
      else
      errLayout.setOnClickListener(new SosMapTileAction(activity));
      
      addCardView(activity, wasBackPressed, tileTable);
    }

    /**
     * Variant with an antivirus section framed around the tiles. The Activate row is always
     * included here, with no license test, and the frame is passed straight to showCard with the
     * status panel on.
     */
    @Override
    public void setLogging(final Boolean wasBackPressed) {
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      TileRow row1 = new TileRow();
      Tile backup = FeatureType.Backup.createTile(builder, Color.parseColor("#EB3220"), Color.WHITE);
      Tile antispam = FeatureType.SpamControl.createTile(builder, Color.parseColor("#427DFF"), Color.WHITE);
      row1.setLeft(backup);
      row1.setRight(antispam);

      TileRow row2 = new TileRow();
      Tile deviceUsage = FeatureType.DeviceUsage.createTile(builder, Color.parseColor("#FFB03E"), Color.WHITE);
      Tile parentalControl = FeatureType.ParentalControl.createTile(builder, Color.parseColor("#37B45A"), Color.WHITE);
      row2.setLeft(deviceUsage);
      row2.setRight(parentalControl);

      TileRow row3 = new TileRow();
      Tile settings = FeatureType.Settings.createTile(builder, Color.parseColor("#EE6D71"), Color.WHITE);
      Tile antiTheft = FeatureType.Antitheft.createTile(builder, Color.parseColor("#1FE0B4"), Color.WHITE);
      row3.setLeft(settings);
      row3.setRight(antiTheft);
      
      TileRow row4 = new TileRow();
      Tile activate = FeatureType.Activate.createTile(builder, Color.parseColor("#008000"), Color.WHITE);
      row4.setLeft(activate);
      row4.setRight(null);

      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(Arrays.asList(new TileRow[]{
          row1, row2, row3, row4
      }));
      
      // showCard looks up R.id.status and card_content in this frame, so antivirus_base_dashboard
      // must supply those ids as card_layout does.
      FrameLayout frameLayout = (FrameLayout)AndroidUtils.inflateView(activity, R.layout.antivirus_base_dashboard);

      LinearLayout antivirus = (LinearLayout)frameLayout.findViewById(R.id.antivirs_frag);
      antivirus.setOnClickListener(new AntiVirusClick(activity));
      
      LinearLayout sos = (LinearLayout)frameLayout.findViewById(R.id.alarm);
      // Unlike setBackupEnabled, the SOS sections here always get their working actions, with no
      // availability check.
      sos.setOnClickListener(new SosTileAction(activity));
      
      LinearLayout sosloc = (LinearLayout)frameLayout.findViewById(R.id.errorcard);
      sosloc.setOnClickListener(new SosMapTileAction(activity));
      
      LinearLayout layout = (LinearLayout)frameLayout.findViewById(R.id.card_content);
      // The table is added to the frame's own card_content, so no second card_layout wrapper is
      // inflated.
      layout.addView(tileTable);
      showCard(activity, wasBackPressed, true, frameLayout);
    }
    
    /**
     * Red-on-white and red-on-yellow tiles inside the vpnscreen frame, using the same framing as
     * setLogging; the Activate row and SOS actions are always present.
     */
    @Override
    public void setVpnEnabled(final Boolean wasBackPressed) {
      int red = Color.parseColor("#fb0505");
      int yellow = Color.parseColor("#fed008");
      
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      TileRow row1 = new TileRow();
      Tile backup = FeatureType.Backup.createTile(builder, Color.WHITE, red);
      Tile antispam = FeatureType.SpamControl.createTile(builder, yellow, red);
      row1.setLeft(backup);
      row1.setRight(antispam);

      TileRow row2 = new TileRow();
      Tile deviceUsage = FeatureType.DeviceUsage.createTile(builder, yellow, red);
      Tile parentalControl = FeatureType.ParentalControl.createTile(builder, Color.WHITE, red);
      row2.setLeft(deviceUsage);
      row2.setRight(parentalControl);

      TileRow row3 = new TileRow();
      Tile settings = FeatureType.Settings.createTile(builder, Color.WHITE, red);
      Tile antiTheft = FeatureType.Antitheft.createTile(builder, yellow, red);
      row3.setLeft(settings);
      row3.setRight(antiTheft);
      
      TileRow row4 = new TileRow();
      Tile activate = FeatureType.Activate.createTile(builder, Color.WHITE, red);
      row4.setLeft(activate);
      row4.setRight(null);

      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(Arrays.asList(new TileRow[]{
          row1, row2, row3, row4
      }));
      
      // showCard looks up R.id.status and card_content in this frame, so vpnscreen must supply
      // both ids.
      FrameLayout frameLayout = (FrameLayout)AndroidUtils.inflateView(activity, R.layout.vpnscreen);
      
      LinearLayout sos = (LinearLayout)frameLayout.findViewById(R.id.alarm);
      sos.setOnClickListener(new SosTileAction(activity));
      
      LinearLayout sosloc = (LinearLayout)frameLayout.findViewById(R.id.errorcard);
      sosloc.setOnClickListener(new SosMapTileAction(activity));
      
      LinearLayout layout = (LinearLayout)frameLayout.findViewById(R.id.card_content);
      layout.addView(tileTable);
      showCard(activity, wasBackPressed, true, frameLayout);
    }
    
    /**
     * Antivirus, inbox and privacy tiles in alternating colours inside base_dashboard; the
     * Activate row is always shown, using its own dark and white colours.
     */
    @Override
    public void setFirewall(final Boolean wasBackPressed) {
      DashboardTileFactory builder = new DashboardTileFactory(activity);
      
      TileRow row1 = new TileRow();
      Tile antiVirus = FeatureType.Antivirus.createTile(builder, Color.parseColor("#EA5128"), Color.BLACK);
      Tile inbox = FeatureType.Inbox.createTile(builder, Color.parseColor("#E2E4CE"), Color.BLACK);
      row1.setLeft(antiVirus);
      row1.setRight(inbox);

      TileRow row2 = new TileRow();
      Tile backup = FeatureType.Backup.createTile(builder, Color.parseColor("#E2E4CE"), Color.BLACK);
      Tile privacy = FeatureType.PrivacyAdvisor.createTile(builder, Color.parseColor("#EA5128"), Color.BLACK);
      row2.setLeft(backup);
      row2.setRight(privacy);

      TileRow row3 = new TileRow();
      Tile antitheft = FeatureType.Antitheft.createTile(builder, Color.parseColor("#EA5128"), Color.BLACK);
      Tile settings = FeatureType.Settings.createTile(builder, Color.parseColor("#E2E4CE"), Color.BLACK);
      row3.setLeft(antitheft);
      row3.setRight(settings);
      
      TileRow row4 = new TileRow();
      Tile activate = FeatureType.Activate.createTile(builder, Color.parseColor("#424345"), Color.WHITE);
      row4.setLeft(activate);
      row4.setRight(null);

      TileTableBuilder<Tile> tileFactory = new TileTableBuilder<Tile>(activity, true);
      tileTable = tileFactory.build(Arrays.asList(new TileRow[]{
          row1, row2, row3, row4
      }));
      
      // showCard looks up R.id.status and card_content in this frame, so base_dashboard must
      // supply both ids.
      FrameLayout frameLayout = (FrameLayout)AndroidUtils.inflateView(activity, R.layout.base_dashboard);
      
      LinearLayout sos = (LinearLayout)frameLayout.findViewById(R.id.alarm);
      sos.setOnClickListener(new SosTileAction(activity));
      
      LinearLayout sosloc = (LinearLayout)frameLayout.findViewById(R.id.errorcard);
      sosloc.setOnClickListener(new SosMapTileAction(activity));
      
      LinearLayout layout = (LinearLayout)frameLayout.findViewById(R.id.card_content);
      layout.addView(tileTable);
      showCard(activity, wasBackPressed, true, frameLayout);
    }

    @Override
    public void setBrowserBlocked(final Boolean wasBackPressed) {
      // Shares the setBluetoothEnabled dashboard, so any change there also changes this screen.
      setBluetoothEnabled(wasBackPressed);
    }
    
    /**
     * Wires a fixed tabulated_dashboard layout instead of building tiles. Each section gets
     * LockedFeatureAction when its FeatureType is unavailable and its own action otherwise; the
     * antivirus and settings sections are never gated.
     */
    @Override
    public void setAppInstallBlocked(final Boolean wasBackPressed) {
      TableLayout layout = (TableLayout)AndroidUtils.inflateView(activity, R.layout.tabulated_dashboard);
      layout.findViewById(R.id.antivirs_frag).setOnClickListener(new AntiVirusClick(activity));
      LinearLayout spamControl = (LinearLayout)layout.findViewById(R.id.spam_control_dash);
      if(!FeatureType.SpamControl.isAvailable())
        spamControl.setOnClickListener(new LockedFeatureAction(activity, "Anti Spam"));
      else
      spamControl.setOnClickListener(new AntiSpamTileAction(activity));
      
      LinearLayout backup = (LinearLayout)layout.findViewById(R.id.backup_dash);
      if(!FeatureType.Backup.isAvailable())
        backup.setOnClickListener(new LockedFeatureAction(activity, "Backup"));
      else
      backup.setOnClickListener(new BackupTileAction(activity));
      
      LinearLayout usage = (LinearLayout)layout.findViewById(R.id.device_usage_dash);
      if(!FeatureType.PhoneUsage.isAvailable())
        usage.setOnClickListener(new LockedFeatureAction(activity, "Phone Usasge"));
      else
      usage.setOnClickListener(new PhoneUsageTileAction(activity));
      
      LinearLayout appManager = (LinearLayout)layout.findViewById(R.id.appmanager_dash);
      if(!FeatureType.AppManager.isAvailable())
        appManager.setOnClickListener(new LockedFeatureAction(activity, "App Manager"));
      else
      appManager.setOnClickListener(new AppManagerClick(activity));
      
      LinearLayout parentcontrol = (LinearLayout)layout.findViewById(R.id.parentcontrol_dash);
      // The parental control listener is chosen by whether a screen lock password is set, and it
      // is used only when the feature is available.
      ClickListenerBase clickListener = AuditApp.getSettings().hasScreenLockPassword() ? new ParentalControlTileClick(activity) :
          new ParentControlTileAction(activity);
      if(!FeatureType.ParentalControl.isAvailable())
        parentcontrol.setOnClickListener(new LockedFeatureAction(activity, "Parental Control"));
      else
      parentcontrol.setOnClickListener(clickListener);
      
      LinearLayout settings = (LinearLayout)layout.findViewById(R.id.settings_dash);
      settings.setOnClickListener(new SettingTileAction(activity));
      
      LinearLayout antitheft = (LinearLayout)layout.findViewById(R.id.antitheft_dash);
      if(!FeatureType.Antitheft.isAvailable())
        antitheft.setOnClickListener(new LockedFeatureAction(activity, "Anti-Theft"));
      else
      antitheft.setOnClickListener(new AntiTheftClick(activity));
      
      // The buy button is visible exactly when needsActivation is true; this variant does not
      // check for a no-activation build.
      LatoButton buyButton = (LatoButton)layout.findViewById(R.id.card_go_premium);
      boolean needsActivation = needsActivation();
      if(needsActivation) {
        buyButton.setVisibility(View.VISIBLE);
        buyButton.setOnClickListener(new BuyProductClick(activity));
      }
      else {
        buyButton.setVisibility(View.GONE);
      }
      
      // The whole table layout becomes the card content, so this variant still shows the status
      // panel and chevron toolbar.
      addCardView(activity, wasBackPressed, layout);
    }
}
