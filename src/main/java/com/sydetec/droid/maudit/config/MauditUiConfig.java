/*
 * Supplies the LayoutIds values for the shared UI. These cover a font asset path, screen
 * transition animations, and view ids for the alert dialog, progress dialog, table row, checkable
 * item, text item and web page layouts, plus a loading animation. Two getters choose at call time:
 * dialogLayout by SDK level and getLayoutId by OEM build. The ten members without @Override return
 * 0 or null. No state is kept, so each call reads R, ResourceIds, StyleableAttrs or the app
 * context afresh.
 */
package com.sydetec.droid.maudit.config;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.maudit.admin.ResourceIds;
import com.sydetec.droid.maudit.admin.StyleableAttrs;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.maudit.R;

public class MauditUiConfig implements LayoutIds{
	@Override
	public String getFontPath() {
		// A path string rather than a resource id.
		return "fonts/lato_reg.ttf";
	}
	@Override
	public int getDropDownItemId() {
		return R.layout.simple_spinner_dropdown_item;
	}
	@Override
	public int getExitAnimationId() {
		return R.anim.slide_in_left;
	}
	@Override
	public int getCloseAnimation() {
		return R.anim.activity_slide_right;
	}
	@Override
	public int getEnterAnimationId() {
		return R.anim.slide_in_right;
	}
	@Override
	public int dialogLayout() {
		// The full alert layout when isSdkAtLeast(14) returns true, otherwise the compat layout;
		// the alert_ view ids below are the same for either choice.
		return AndroidUtils.isSdkAtLeast(14) ? R.layout.alert_layout : R.layout.alert_layout_compat;
	}
	@Override
	public int dialogScrollView() {
		return R.id.alert_scroll;
	}
	@Override
	public int dialogListContainer() {
		return R.id.alert_list_container;
	}
	@Override
	public int dialogMessage() {
		return R.id.alert_message;
	}
	@Override
	public int dialogIcon() {
		return R.id.alert_icon;
	}
	@Override
	public int dialogTitleContainer() {
		return R.id.alert_title_container;
	}
	@Override
	public int dialogTitleDivider() {
		return R.id.alert_title_divider;
	}
	@Override
	public int dialogTitle() {
		return R.id.alert_title;
	}
	@Override
	public int positiveButton() {
		return R.id.alert_positive_button;
	}
	@Override
	public int negativeButton() {
		return R.id.alert_negative_button;
	}
	@Override
	public int neutralButton() {
		return R.id.alert_neutral_button;
	}
	@Override
	public int buttonBar() {
		return R.id.alert_button_bar;
	}
	@Override
	public int getLayoutId() {
		// An OEM build gets its own progress layout; the dlg_ ids below do not change with that
		// choice.
		return AppUtils.isOemBuild() ? R.layout.lava_custom_progress : R.layout.custom_progress;
	}
	@Override
	public int getTitleId() {
		return R.id.dlg_title;
	}
	@Override
	public int getIconId() {
		return R.id.dlg_icon;
	}
	@Override
	public int getSpacerAboveId() {
		return R.id.dlg_spacer_above;
	}
	@Override
	public int getSpacerBelowId() {
		return R.id.dlg_spacer_below;
	}
	@Override
	public int getMessageId() {
		return R.id.dlg_message;
	}
	@Override
	public int getButtonId() {
		return R.id.dlg_button;
	}
	@Override
	public int getButtonBarId() {
		return R.id.dlg_button_bar;
	}
	@Override
	public int[] typefaceAttrs() {
		// The attribute array comes from StyleableAttrs rather than R; typefaceStyleIndex returns
		// 0 to go with it.
		return StyleableAttrs.latoTextViewAttrs;
	}
	@Override
	public int typefaceStyleIndex() {
		return 0;
	}
	/**
	 * Android never uses 0 as a valid resource id, so these getters supply no resource. The
	 * attribute getter among them returns null and needs a null check before use.
	 */
	public int getHeaderColorId() {
		return 0;
	}
	public int getFooterLayoutId() {
		return 0;
	}
	public int getBannerLayoutId() {
		return 0;
	}
	public int getEmptyLayoutId() {
		return 0;
	}
	public int[] getExtraTextViewAttrs() {
		return null;
	}
	public int getDividerColorId() {
		return 0;
	}
	public int getBadgeLayoutId() {
		return 0;
	}
	public int getHintViewId() {
		return 0;
	}
	public int getSecondaryIconId() {
		return 0;
	}
	public int getOverlayLayoutId() {
		return 0;
	}
	@Override
	public int getScreenSizeLayoutId() {
		return R.layout.check_size;
	}
	@Override
	public int getScreenSizeMarkerId() {
		return R.id.selector_row_text;
	}
	@Override
	public int getTableId() {
		return R.layout.table_layout;
	}
	@Override
	public int getRowId() {
		return R.layout.tile_row;
	}
	@Override
	public int getLeftContainerId() {
		return R.id.tbl_left_container;
	}
	@Override
	public int getRightContainerId() {
		return R.id.tbl_right_container;
	}
	@Override
	public int getLeftIconId() {
		return R.id.tbl_left_icon;
	}
	@Override
	public int getRightIconId() {
		return R.id.tbl_right_icon;
	}
	@Override
	public int getLeftTextId() {
		return R.id.tbl_left_text;
	}
	@Override
	public int getRightTextId() {
		return R.id.tbl_right_text;
	}
	@Override
	public int getLeftSubTextId() {
		return R.id.tbl_left_subtext;
	}
	@Override
	public int getRightSubTextId() {
		return R.id.tbl_right_subtext;
	}
	@Override
	public int getCheckableItemLayout() {
		return R.layout.nav_list_item;
	}
	@Override
	public int getColorViewId() {
		return R.id.checkable_color;
	}
	@Override
	public int getTitleViewId() {
		return R.id.checkable_title;
	}
	@Override
	public int getIconViewId() {
		return R.id.checkable_icon;
	}
	@Override
	public int getCheckBoxId() {
		return R.id.checkable_checkbox;
	}
	@Override
	public int getTextItemLayout() {
		// The same layout that MauditSettingsConfig returns for spinner items.
		return R.layout.label;
	}
	@Override
	public int getTextItemId() {
		return R.id.label_text;
	}
	@Override
	public int getWebPageLayout() {
		return R.layout.web_view;
	}
	@Override
	public int getLoadingIconId() {
		// Comes from ResourceIds, not R.
		return ResourceIds.uninstallIconId;
	}
	@Override
	public int getWebViewId() {
		return R.id.web_page_view;
	}
	@Override
	public Animation getLoadingAnimation() {
		// Loads a new Animation on every call, using the application context so no activity is
		// held.
		return AnimationUtils.loadAnimation(AppContext.get(), R.anim.progress);
	}
}
