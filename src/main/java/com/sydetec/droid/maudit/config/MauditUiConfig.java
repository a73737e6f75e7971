package com.sydetec.droid.maudit.config;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sydetec.droid.common.config.UiResources;
import com.sydetec.droid.maudit.admin.ResourceIds;
import com.sydetec.droid.maudit.admin.StyleableAttrs;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

/**
 * Supplies fonts, layouts, view ids and animations for the shared UI.
 */
public class MauditUiConfig implements UiResources{
	@Override
	public String getFontPath() {
		// Asset path, relative to the app's assets.
		return "fonts/lato_reg.ttf";
	}
	@Override
	public int getLogoLayoutId() {
		return 2130903184;
	}
	@Override
	public int getSlideInLeftAnimId() {
		return 2130968588;
	}
	@Override
	public int getSlideRightAnimId() {
		return 2130968584;
	}
	@Override
	public int getSlideInRightAnimId() {
		return 2130968587;
	}
	@Override
	public int getTabLayoutId() {
		// The tab layout depends on the SDK level: 14 and above uses the first layout, older
		// versions use the second.
		return AndroidUtils.isSdkAtLeast(14) ? 2130903070 : 2130903072;
	}
	@Override
	public int getAuditViewId() {
		return 2131296393;
	}
	@Override
	public int getAppLockHeaderViewId() {
		return 2131296392;
	}
	@Override
	public int getAppLockViewId() {
		return 2131296395;
	}
	@Override
	public int getAlertsViewId() {
		return 2131296389;
	}
	@Override
	public int getRestoreButtonId() {
		return 2131296388;
	}
	@Override
	public int getMetricsViewId() {
		return 2131296391;
	}
	@Override
	public int getGpsViewId() {
		return 2131296390;
	}
	@Override
	public int getNetworkViewId() {
		return 2131296387;
	}
	@Override
	public int getAccountViewId() {
		return 2131296386;
	}
	@Override
	public int getAppInfoViewId() {
		return 2131296385;
	}
	@Override
	public int getLockButtonId() {
		return 2131296384;
	}
	@Override
	public int getTabRowLayoutId() {
		// OEM builds use their own tab row layout.
		return AppUtils.isOemBuild() ? 2130903132 : 2130903087;
	}
	@Override
	public int getStatusIconId() {
		return 2131296464;
	}
	@Override
	public int getStatusLabelId() {
		return 2131296465;
	}
	@Override
	public int getGcmFlagId() {
		return 2131296466;
	}
	@Override
	public int getAuditFlagId() {
		return 2131296467;
	}
	@Override
	public int getStatusHeaderId() {
		return 2131296470;
	}
	@Override
	public int getStatusDetailId() {
		return 2131296471;
	}
	@Override
	public int getStatusProgressId() {
		return 2131296472;
	}
	@Override
	public int[] getLatoTextViewAttrs() {
		// Attribute array for the Lato text view style.
		return StyleableAttrs.latoTextViewAttrs;
	}
	@Override
	public int getSecondaryLogoId() {
		// Returns 0 for the optional resources; callers must treat 0 as unset.
		return 0;
	}
	@Override
	public int getHeaderColorId() {
		return 0;
	}
	@Override
	public int getFooterLayoutId() {
		return 0;
	}
	@Override
	public int getBannerLayoutId() {
		return 0;
	}
	@Override
	public int getEmptyLayoutId() {
		return 0;
	}
	@Override
	public int[] getExtraTextViewAttrs() {
		// Null means no extra attributes.
		return null;
	}
	@Override
	public int getDividerColorId() {
		return 0;
	}
	@Override
	public int getBadgeLayoutId() {
		return 0;
	}
	@Override
	public int getHintViewId() {
		return 0;
	}
	@Override
	public int getSecondaryIconId() {
		return 0;
	}
	@Override
	public int getOverlayLayoutId() {
		return 0;
	}
	@Override
	public int getCaptureSelectorRowLayoutId() {
		return 2130903083;
	}
	@Override
	public int getPrevButtonId() {
		return 2131296450;
	}
	@Override
	public int getPinEntryTitleLayoutId() {
		return 2130903197;
	}
	@Override
	public int getPinEntryRowLayoutId() {
		return 2130903201;
	}
	@Override
	public int getPinTitleTextId() {
		return 2131296900;
	}
	@Override
	public int getPinTitleImageId() {
		return 2131296904;
	}
	@Override
	public int getPinProgramTextId() {
		return 2131296901;
	}
	@Override
	public int getPinProgramImageId() {
		return 2131296905;
	}
	@Override
	public int getPinHeaderTextId() {
		return 2131296902;
	}
	@Override
	public int getPinHeaderImageId() {
		return 2131296906;
	}
	@Override
	public int getPinStatusId() {
		return 2131296903;
	}
	@Override
	public int getPinStatusIconId() {
		return 2131296907;
	}
	@Override
	public int getLockerGridLayoutId() {
		return 2130903145;
	}
	@Override
	public int getLockerItemIconId() {
		return 2131296683;
	}
	@Override
	public int getLockerItemLabelId() {
		return 2131296684;
	}
	@Override
	public int getLockerItemBadgeId() {
		return 2131296686;
	}
	@Override
	public int getLockerItemId() {
		return 2131296687;
	}
	@Override
	public int getUninstallRowLayoutId() {
		return 2130903131;
	}
	@Override
	public int getAuditIconViewId() {
		return 2131296637;
	}
	@Override
	public int getQuestionLayoutId() {
		return 2130903204;
	}
	@Override
	public int getUninstallIconId() {
		return ResourceIds.uninstallIconId;
	}
	@Override
	public int getStatusViewId() {
		return 2131296841;
	}
	@Override
	public Animation getSeekButtonAnimation() {
		// Loads a new Animation on every call, so callers do not share one instance.
		return AnimationUtils.loadAnimation(AppContext.get(), 2130968589);
	}
}
