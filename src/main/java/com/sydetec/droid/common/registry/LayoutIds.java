package com.sydetec.droid.common.registry;

import android.view.animation.Animation;

/**
 * Layouts, view ids, animations and the font of the shared widgets and dialogs. The instance is
 * shared through InfoWindowAdapterHolder.
 */
public interface LayoutIds{
	String getFontPath();
	int[] typefaceAttrs();
	int typefaceStyleIndex();
	int getEnterAnimationId();
	int getExitAnimationId();
	int getCloseAnimation();
	int getDropDownItemId();
	int getScreenSizeLayoutId();
	int getScreenSizeMarkerId();

	// AlertDialogBuilder
	int dialogLayout();
	int dialogScrollView();
	int dialogListContainer();
	int dialogMessage();
	int dialogIcon();
	int dialogTitleContainer();
	int dialogTitleDivider();
	int dialogTitle();
	int positiveButton();
	int negativeButton();
	int neutralButton();
	int buttonBar();

	// DialogBuilder
	int getLayoutId();
	int getTitleId();
	int getIconId();
	int getSpacerAboveId();
	int getSpacerBelowId();
	int getMessageId();
	int getButtonId();
	int getButtonBarId();

	// ItemTableBuilder
	int getTableId();
	int getRowId();
	int getLeftContainerId();
	int getRightContainerId();
	int getLeftIconId();
	int getRightIconId();
	int getLeftTextId();
	int getRightTextId();
	int getLeftSubTextId();
	int getRightSubTextId();

	// CheckableItemAdapter
	int getCheckableItemLayout();
	int getColorViewId();
	int getTitleViewId();
	int getIconViewId();
	int getCheckBoxId();

	// BaseActivity
	int getWebPageLayout();
	int getWebViewId();
	int getLoadingIconId();
	Animation getLoadingAnimation();

	// StringAdapter
	int getTextItemLayout();
	int getTextItemId();
}
