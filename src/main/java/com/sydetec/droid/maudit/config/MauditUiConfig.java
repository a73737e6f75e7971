package com.sydetec.droid.maudit.config;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.maudit.admin.ResourceIds;
import com.sydetec.droid.maudit.admin.StyleableAttrs;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

/**
 * Supplies fonts, layouts, view ids and animations for the shared UI.
 */
public class MauditUiConfig implements LayoutIds{
	@Override
	public String getFontPath() {
		// Asset path, relative to the app's assets.
		return "fonts/lato_reg.ttf";
	}
	@Override
	public int getDropDownItemId() {
		return 2130903184;
	}
	@Override
	public int getExitAnimationId() {
		return 2130968588;
	}
	@Override
	public int getCloseAnimation() {
		return 2130968584;
	}
	@Override
	public int getEnterAnimationId() {
		return 2130968587;
	}
	@Override
	public int dialogLayout() {
		// The tab layout depends on the SDK level: 14 and above uses the first layout, older
		// versions use the second.
		return AndroidUtils.isSdkAtLeast(14) ? 2130903070 : 2130903072;
	}
	@Override
	public int dialogScrollView() {
		return 2131296393;
	}
	@Override
	public int dialogListContainer() {
		return 2131296392;
	}
	@Override
	public int dialogMessage() {
		return 2131296395;
	}
	@Override
	public int dialogIcon() {
		return 2131296389;
	}
	@Override
	public int dialogTitleContainer() {
		return 2131296388;
	}
	@Override
	public int dialogTitleDivider() {
		return 2131296391;
	}
	@Override
	public int dialogTitle() {
		return 2131296390;
	}
	@Override
	public int positiveButton() {
		return 2131296387;
	}
	@Override
	public int negativeButton() {
		return 2131296386;
	}
	@Override
	public int neutralButton() {
		return 2131296385;
	}
	@Override
	public int buttonBar() {
		return 2131296384;
	}
	@Override
	public int getLayoutId() {
		// OEM builds use their own tab row layout.
		return AppUtils.isOemBuild() ? 2130903132 : 2130903087;
	}
	@Override
	public int getTitleId() {
		return 2131296464;
	}
	@Override
	public int getIconId() {
		return 2131296465;
	}
	@Override
	public int getSpacerAboveId() {
		return 2131296466;
	}
	@Override
	public int getSpacerBelowId() {
		return 2131296467;
	}
	@Override
	public int getMessageId() {
		return 2131296470;
	}
	@Override
	public int getButtonId() {
		return 2131296471;
	}
	@Override
	public int getButtonBarId() {
		return 2131296472;
	}
	@Override
	public int[] typefaceAttrs() {
		// Attribute array for the Lato text view style.
		return StyleableAttrs.latoTextViewAttrs;
	}
	@Override
	public int typefaceStyleIndex() {
		// Returns 0 for the optional resources; callers must treat 0 as unset.
		return 0;
	}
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
		// Null means no extra attributes.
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
		return 2130903083;
	}
	@Override
	public int getScreenSizeMarkerId() {
		return 2131296450;
	}
	@Override
	public int getTableId() {
		return 2130903197;
	}
	@Override
	public int getRowId() {
		return 2130903201;
	}
	@Override
	public int getLeftContainerId() {
		return 2131296900;
	}
	@Override
	public int getRightContainerId() {
		return 2131296904;
	}
	@Override
	public int getLeftIconId() {
		return 2131296901;
	}
	@Override
	public int getRightIconId() {
		return 2131296905;
	}
	@Override
	public int getLeftTextId() {
		return 2131296902;
	}
	@Override
	public int getRightTextId() {
		return 2131296906;
	}
	@Override
	public int getLeftSubTextId() {
		return 2131296903;
	}
	@Override
	public int getRightSubTextId() {
		return 2131296907;
	}
	@Override
	public int getCheckableItemLayout() {
		return 2130903145;
	}
	@Override
	public int getColorViewId() {
		return 2131296683;
	}
	@Override
	public int getTitleViewId() {
		return 2131296684;
	}
	@Override
	public int getIconViewId() {
		return 2131296686;
	}
	@Override
	public int getCheckBoxId() {
		return 2131296687;
	}
	@Override
	public int getTextItemLayout() {
		return 2130903131;
	}
	@Override
	public int getTextItemId() {
		return 2131296637;
	}
	@Override
	public int getWebPageLayout() {
		return 2130903204;
	}
	@Override
	public int getLoadingIconId() {
		return ResourceIds.uninstallIconId;
	}
	@Override
	public int getWebViewId() {
		return 2131296841;
	}
	@Override
	public Animation getLoadingAnimation() {
		// Loads a new Animation on every call, so callers do not share one instance.
		return AnimationUtils.loadAnimation(AppContext.get(), 2130968589);
	}
}
