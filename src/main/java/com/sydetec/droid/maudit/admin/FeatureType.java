package com.sydetec.droid.maudit.admin;

import com.sydetec.droid.common.widgets.Tile;

/**
 * The dashboard features. A feature is available when this build has it, and enabled when it is
 * available and either free or covered by a licence that has not run out (grace included).
 */
public enum FeatureType {
    Activate(true), Antitheft(false), Antivirus(true), AppManager(false), AppZone(true), Backup(false),
    DeviceManager(false), DeviceUsage(false), EnterpriseControl(false), Inbox(true), Map(false),
    ParentalControl(false), PhoneUsage(false), PrivacyAdvisor(false), Settings(true), Sos(false),
    SpamControl(false);

    private final boolean free;
    private static Boolean licensed;

    FeatureType(boolean free) {
        this.free = free;
    }

    /** Reads the licence state again; called when the licence changes. */
    public static void refresh() {
        licensed = ExpiryManager.getInstance().isNotExpired();
    }

    public boolean isAvailable() {
        if (this == EnterpriseControl) {
            return AuditApp.getSettings().isEnterpriseApp();
        }
        return true;
    }

    public boolean isEnabled() {
        if (licensed == null) {
            refresh();
        }
        return isAvailable() && (free || licensed);
    }

    /**
     * Builds this feature's dashboard tile with the factory method that draws it, in the given
     * colours.
     */
    public Tile createTile(ViewFactory factory, int backgroundColor, int textColor) {
        final int span = 1;
        final int style = 0;
        Tile tile;
        switch (this) {
            case Antivirus: tile = factory.createAntivirusTile(this, span, style); break;
            case SpamControl: tile = factory.createSpamControlTile(this, span, style); break;
            case Backup: tile = factory.createBackupTile(this, span, style); break;
            case PhoneUsage: tile = factory.createPhoneUsageTile(this, span, style); break;
            case DeviceUsage: tile = factory.createDeviceUsageTile(this, span, style); break;
            case PrivacyAdvisor: tile = factory.createPrivacyAdvisorTile(this, span, style); break;
            case ParentalControl: tile = factory.createParentalControlTile(this, span, style); break;
            case EnterpriseControl: tile = factory.createEnterpriseControlTile(this, span, style); break;
            case Antitheft: tile = factory.createAntitheftTile(this, span, style); break;
            case Settings: tile = factory.createSettingsTile(this, span, style); break;
            case Inbox: tile = factory.createInboxTile(this, span, style); break;
            case Activate: tile = factory.createActivateTile(this, span, style); break;
            case AppManager: tile = factory.createAppManagerTile(this, span, style); break;
            case Sos: tile = factory.createSosTile(this, span, style); break;
            case Map: tile = factory.createMapTile(this, span, style); break;
            case AppZone: tile = factory.createAppZoneTile(this, span, style); break;
            default: tile = factory.createDeviceManagerTile(this, span, style); break;
        }
        tile.setBackgroundColor(backgroundColor);
        tile.setTextColor(textColor);
        return tile;
    }
}
