/*
 * Turns each dashboard feature into a Tile with its icon, title, style and span, then chooses the
 * tile's click listener. Most feature tiles read their FeatureType flag at build time. When the
 * flag is off, the tile gets a LockedFeatureAction named after the feature; otherwise it gets the
 * feature's own action. The parental control tile also reads the saved settings to pick its title
 * and listener. All listeners are bound to the one MainActivity held here, so a flag or setting
 * that changes later only shows on tiles built after it.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.Tile;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.admin.ViewFactory;

/**
 * Builds the dashboard tiles, one method per feature, each named for its tile: every
 * method returns one fixed feature tile, and its featureType argument is ignored.
 */
public class DashboardTileFactory extends TileFactoryBase implements ViewFactory {

  /**
   * The activity that every listener created by this factory is bound to; set once in the
   * constructor.
   */
  private final MainActivity activity;

  public DashboardTileFactory(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public Tile createAntivirusTile(FeatureType featureType, final int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.antivirus).setTitle("Anti Virus").setStyle(style).setSpan(mfgSpan);
    // The anti-virus tile has no flag check, so it always opens the anti-virus screen. mfgSpan is
    // passed straight to setSpan, as in every method.
    tile.setClickListener(new AntiVirusClick(activity));
    return tile;
  }

  @Override
  public Tile createSpamControlTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.antispam).setTitle("Anti Spam").setStyle(style).setSpan(mfgSpan);
    // The flag is read once, here. A later change does not swap the listener on a tile already
    // built.
    if (!FeatureType.SpamControl.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "Anti Spam"));
    } else {
      tile.setClickListener(new AntiSpamTileAction(activity));
    }
    return tile;
  }

  @Override
  public Tile createBackupTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.backup).setTitle("Backup").setStyle(style).setSpan(mfgSpan);
    if (!FeatureType.Backup.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "Backup"));
    } else {
      tile.setClickListener(new BackupTileAction(activity));
    }
    return tile;
  }

  @Override
  public Tile createPhoneUsageTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.phone_usage).setTitle("Phone Usage").setStyle(style).setSpan(mfgSpan);
    if (!FeatureType.PhoneUsage.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "Phone Usage"));
    } else {
      tile.setClickListener(new PhoneUsageTileAction(activity));
    }
    return tile;
  }

  @Override
  public Tile createDeviceUsageTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    // Device Usage reuses the phone_usage icon and PhoneUsageTileAction from the Phone Usage tile.
    // Only the title and the flag checked differ.
    tile.setIcon(R.drawable.phone_usage).setTitle("Device Usage").setStyle(style).setSpan(mfgSpan);
    if (!FeatureType.DeviceUsage.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "Device Usage"));
    } else {
      tile.setClickListener(new PhoneUsageTileAction(activity));
    }
    return tile;
  }

  @Override
  public Tile createPrivacyAdvisorTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    // An icon of -1: the tile shows none (Tile).
    tile.setIcon(-1).setTitle("Privacy Advisor").setStyle(style).setSpan(mfgSpan);
    tile.setClickListener(new PrivacyAdTileAction(activity));
    return tile;
  }

  @Override
  public Tile createParentalControlTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    String titleStr = "Parental Control";
    ClickListenerBase<MainActivity> listener;
    // Title and listener are chosen from the saved setting first. When the setting is on, clicks
    // go to ParentalControlTileClick, which shows a password prompt before anything else.
    if (AuditApp.getSettings().isParentalControlOn()) {
      listener = new ParentalControlTileClick(activity);
      titleStr = "Parental Control ON";
    } else {
      listener = new ParentControlTileAction(activity);
    }
    tile.setIcon(R.drawable.parental_control).setTitle(titleStr).setStyle(style).setSpan(mfgSpan);
    // The feature flag is checked after that choice and overrides the listener but not the title.
    // For example, with the setting on and the flag off, the tile reads "Parental Control ON" but
    // is locked.
    if (!FeatureType.ParentalControl.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "Parental Control"));
    } else {
      tile.setClickListener(listener);
    }
    return tile;
  }

  @Override
  public Tile createEnterpriseControlTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    // The title is fixed; only the listener depends on the EnterpriseControl flag.
    tile.setIcon(R.drawable.parental_control).setTitle("Enterprise Control ON").setStyle(style).setSpan(mfgSpan);
    if (!FeatureType.EnterpriseControl.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "Enterprise Control"));
    } else {
      tile.setClickListener(new EnterpriseControlTileAction(activity));
    }
    return tile;
  }

  @Override
  public Tile createAntitheftTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.antitheft).setTitle("Anti-Theft").setStyle(style).setSpan(mfgSpan);
    if (!FeatureType.Antitheft.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "Anti-Theft"));
    } else {
      tile.setClickListener(new AntiTheftClick(activity));
    }
    return tile;
  }

  @Override
  public Tile createSettingsTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    // Settings has no flag check, so its listener is attached directly at the end of the setter
    // chain.
    tile.setIcon(R.drawable.setting).setTitle("Settings").setStyle(style).setSpan(mfgSpan).setClickListener(new SettingTileAction(activity));
    return tile;
  }

  @Override
  public Tile createInboxTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.inbox).setTitle("Inobx").setStyle(style).setSpan(mfgSpan);
    // No flag check: this tile always gets an InboxTileAction.
    tile.setClickListener((new InboxTileAction(activity)));
    return tile;
  }

  @Override
  public Tile createActivateTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    // The buy tile sets no icon and has no flag check. Its listener deals with the offline case on
    // each click.
    tile.setTitle("BUY PRODUCT").setStyle(style).setSpan(mfgSpan).setClickListener((new BuyProductClick(activity)));
    return tile;
  }

  @Override
  public Tile createAppManagerTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.appmgr).setTitle("App Manager").setStyle(style).setSpan(mfgSpan);
    if (!FeatureType.AppManager.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "App Manager"));
    } else {
      tile.setClickListener(new AppManagerClick(activity));
    }
    return tile;
  }

  @Override
  public Tile createSosTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.emergency).setTitle("SOS Configurations").setSpan(mfgSpan).setStyle(style);
    // The SOS configuration and SOS location tiles are never locked; each gets its own action.
    tile.setClickListener((new SosTileAction(activity)));
    return tile;
  }

  @Override
  public Tile createMapTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.sosmap).setTitle("SOS Location").setSpan(mfgSpan).setStyle(style);
    tile.setClickListener((new SosMapTileAction(activity)));
    return tile;
  }

  @Override
  public Tile createAppZoneTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.appzone).setTitle("App Zone").setSpan(mfgSpan).setStyle(style);
    // App Zone is never locked and opens FreeGiftTileAction.
    tile.setClickListener((new FreeGiftTileAction(activity)));
    return tile;
  }

  @Override
  public Tile createDeviceManagerTile(FeatureType featureType, int mfgSpan, int style) {
    Tile tile = new Tile();
    tile.setIcon(R.drawable.appmgr).setTitle("Device Manager").setSpan(mfgSpan).setStyle(style);
    // Locking follows the Antitheft flag, so this tile and the anti-theft tile are locked or open
    // together. When open, this tile uses FreeGiftTileAltAction.
    if (!FeatureType.Antitheft.isEnabled()) {
      tile.setClickListener(new LockedFeatureAction(activity, "Device Manager"));
    } else {
      tile.setClickListener((new FreeGiftTileAltAction(activity)));
    }
    return tile;
  }
}
