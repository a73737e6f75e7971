package com.sydetec.droid.maudit.admin;

import com.sydetec.droid.common.widgets.Tile;

/**
 * Draws one dashboard tile per feature; FeatureType.createTile picks the method.
 */
public interface ViewFactory {
    Tile createPanel(FeatureType featureType, int mfgSpan, int style);
    Tile createIcon(FeatureType featureType, int mfgSpan, int style);
    Tile createCard(FeatureType featureType, int mfgSpan, int style);
    Tile createBanner(FeatureType featureType, int mfgSpan, int style);
    Tile createBadge(FeatureType featureType, int mfgSpan, int style);
    Tile createSwitch(FeatureType featureType, int mfgSpan, int style);
    Tile createStatusBar(FeatureType featureType, int mfgSpan, int style);
    Tile createHeader(FeatureType featureType, int mfgSpan, int style);
    Tile createFooter(FeatureType featureType, int mfgSpan, int style);
    Tile createList(FeatureType featureType, int mfgSpan, int style);
    Tile createDivider(FeatureType featureType, int mfgSpan, int style);
    Tile createProgress(FeatureType featureType, int mfgSpan, int style);
    Tile createTooltip(FeatureType featureType, int mfgSpan, int style);
    Tile createOverlay(FeatureType featureType, int mfgSpan, int style);
    Tile createToolbar(FeatureType featureType, int mfgSpan, int style);
    Tile createMenu(FeatureType featureType, int mfgSpan, int style);
    Tile createPopup(FeatureType featureType, int mfgSpan, int style);
}
