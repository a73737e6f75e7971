package com.sydetec.droid.common.registry;

/**
 * Layout and view ids of the features screen: five rows, each with an icon (On) and a label (Off).
 * Shared through HandlerHolder.
 */
public interface FeatureLayout{
	int getLayoutId();
	int getLogoId();
	int getWelcomeId();
	int getFeature1OnIcon();
	int getFeature1OffIcon();
	int getFeature2OnIcon();
	int getFeature2OffIcon();
	int getFeature3OnIcon();
	int getFeature3OffIcon();
	int getFeature4OnIcon();
	int getFeature4OffIcon();
	int getFeature5OnIcon();
	int getFeature5OffIcon();
	int getRow2Id();
	int getRow3Id();
	int getRow4Id();
	int getRow5Id();
	int getEulaTextId();
	int getContinueButtonId();
}
