package com.sydetec.droid.maudit.admin;

import com.sydetec.droid.common.widgets.Tile;

/**
 * Draws one dashboard tile per feature; FeatureType.createTile picks the method.
 */
public interface ViewFactory {
    Tile createAntivirusTile(FeatureType featureType, int mfgSpan, int style);
    Tile createSpamControlTile(FeatureType featureType, int mfgSpan, int style);
    Tile createBackupTile(FeatureType featureType, int mfgSpan, int style);
    Tile createPhoneUsageTile(FeatureType featureType, int mfgSpan, int style);
    Tile createDeviceUsageTile(FeatureType featureType, int mfgSpan, int style);
    Tile createPrivacyAdvisorTile(FeatureType featureType, int mfgSpan, int style);
    Tile createParentalControlTile(FeatureType featureType, int mfgSpan, int style);
    Tile createEnterpriseControlTile(FeatureType featureType, int mfgSpan, int style);
    Tile createAntitheftTile(FeatureType featureType, int mfgSpan, int style);
    Tile createSettingsTile(FeatureType featureType, int mfgSpan, int style);
    Tile createInboxTile(FeatureType featureType, int mfgSpan, int style);
    Tile createActivateTile(FeatureType featureType, int mfgSpan, int style);
    Tile createAppManagerTile(FeatureType featureType, int mfgSpan, int style);
    Tile createSosTile(FeatureType featureType, int mfgSpan, int style);
    Tile createMapTile(FeatureType featureType, int mfgSpan, int style);
    Tile createAppZoneTile(FeatureType featureType, int mfgSpan, int style);
    Tile createDeviceManagerTile(FeatureType featureType, int mfgSpan, int style);
}
