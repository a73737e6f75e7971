package com.sydetec.droid.maudit.config;

import android.content.Context;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.config.Themes;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.setup.SetupResources;

/**
 * Supplies setup wizard resources and keeps the wizard position in app settings.
 */
public class MauditSettingsConfig implements SetupResources{
	@Override
	public int getTitleRowLayoutId() {
		return 2130903129;
	}
	@Override
	public int getLogoResId(Context libCtx) {
		// The icon is resolved against the passed context rather than the app's.
		return AppLabels.Icon.getResId(libCtx);
	}
	@Override
	public void setSetupScreenIndex(int screenIdx){
		// The screen, tab and card indexes are stored in settings so the wizard can resume where
		// it stopped.
		AuditApp.getSettings().setSetupScreenIndex(screenIdx);
	}
	@Override
	public int getDoneLayoutId() {
		return 2130903152;
	}
	@Override
	public void setSetupTabIndex(int screenIdx) {
		AuditApp.getSettings().setSetupTabIndex(screenIdx);
	}
	@Override
	public int getNextButtonId() {
		return 2131296711;
	}
	@Override
	public void setSetupCardIndex(int screenIdx) {
		AuditApp.getSettings().setSetupCardIndex(screenIdx);
	}
	@Override
	public int getPrevButtonId() {
		return 2131296713;
	}
	@Override
	public int getPagerId() {
		return 2131296714;
	}
	@Override
	public int getActionCardRowLayoutId() {
		return 2130903182;
	}
	@Override
	public int getSliderTitleId() {
		return 2131296850;
	}
	@Override
	public int getSliderIconId() {
		return 2131296849;
	}
	@Override
	public int getRadioFieldLayoutId() {
		return 2130903086;
	}
	@Override
	public int getTabTitleId() {
		return 2131296612;
	}
	@Override
	public int getUnremovableRadioId() {
		return 2131296615;
	}
	@Override
	public int getRemovableRadioId() {
		return 2131296618;
	}
	@Override
	public int getSignInLayoutId() {
		return 2130903194;
	}
	@Override
	public int getLoginId() {
		return 2131296458;
	}
	@Override
	public int getListRowLayoutId() {
		// Shares this layout number with the uninstall row layout in the UI config.
		return 2130903131;
	}
	@Override
	public int getThemeColor() {
		// Read on each call, so a theme change shows up at once.
		return Themes.getInstance().getAccentColor();
	}
	@Override
	public int getLoginStatusId() {
		return 2131296462;
	}
	@Override
	public int getEmailStatusId() {
		return 2131296460;
	}
	@Override
	public int getSubmitButtonId() {
		return 2131296623;
	}
	@Override
	public int getParentalControlViewId() {
		return 2131296616;
	}
	@Override
	public int getInfoCardDrawableId() {
		return 2130837672;
	}
	@Override
	public int getSetupScreenIndex() {
		return AuditApp.getSettings().getSetupScreenIndex();
	}
	@Override
	public int getSetupTabIndex() {
		return AuditApp.getSettings().getSetupTabIndex();
	}
	@Override
	public int getSetupCardIndex() {
		return AuditApp.getSettings().getSetupCardIndex();
	}

}
