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
            case Antivirus: tile = factory.createPanel(this, span, style); break;
            case SpamControl: tile = factory.createIcon(this, span, style); break;
            case Backup: tile = factory.createCard(this, span, style); break;
            case PhoneUsage: tile = factory.createBanner(this, span, style); break;
            case DeviceUsage: tile = factory.createBadge(this, span, style); break;
            case PrivacyAdvisor: tile = factory.createSwitch(this, span, style); break;
            case ParentalControl: tile = factory.createStatusBar(this, span, style); break;
            case EnterpriseControl: tile = factory.createHeader(this, span, style); break;
            case Antitheft: tile = factory.createFooter(this, span, style); break;
            case Settings: tile = factory.createList(this, span, style); break;
            case Inbox: tile = factory.createDivider(this, span, style); break;
            case Activate: tile = factory.createProgress(this, span, style); break;
            case AppManager: tile = factory.createTooltip(this, span, style); break;
            case Sos: tile = factory.createOverlay(this, span, style); break;
            case Map: tile = factory.createToolbar(this, span, style); break;
            case AppZone: tile = factory.createMenu(this, span, style); break;
            default: tile = factory.createPopup(this, span, style); break;
        }
        tile.setBackgroundColor(backgroundColor);
        tile.setTextColor(textColor);
        return tile;
    }
}
