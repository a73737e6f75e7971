package com.sydetec.droid.maudit.config;

import android.app.Activity;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.alert.ConfigSettings;

/**
 * Supplies the alert settings screens' resources and keeps the Track Me choices in app settings.
 */
public class MauditSettingsConfig implements ConfigSettings{
	@Override
	public int getConfigLayoutId() {
		return 2130903129;
	}
	@Override
	public int getIcon(Activity libCtx) {
		// The icon is resolved against the passed context rather than the app's.
		return AppLabels.Icon.getResId(libCtx);
	}
	@Override
	public void setCollectionFrequencyIndex(int screenIdx){
		// The walk, SMS and distance choices are stored in settings so the dialog reopens on them.
		AuditApp.getSettings().setWalkFrequency(screenIdx);
	}
	@Override
	public int getPowerDialogLayout() {
		return 2130903152;
	}
	@Override
	public void setSmsFrequencyIndex(int screenIdx) {
		AuditApp.getSettings().setSmsFrequency(screenIdx);
	}
	@Override
	public int getPowerTipViewId() {
		return 2131296711;
	}
	@Override
	public void setDistanceIndex(int screenIdx) {
		AuditApp.getSettings().setDistFrequency(screenIdx);
	}
	@Override
	public int getLowPowerRadioId() {
		return 2131296713;
	}
	@Override
	public int getHighButtonId() {
		return 2131296714;
	}
	@Override
	public int getShakeDialogLayout() {
		return 2130903182;
	}
	@Override
	public int getSensitivityTextId() {
		return 2131296850;
	}
	@Override
	public int getSeekBarId() {
		return 2131296849;
	}
	@Override
	public int getTrackConfigLayoutId() {
		return 2130903086;
	}
	@Override
	public int getCollectionSpinnerId() {
		return 2131296612;
	}
	@Override
	public int getSmsSpinnerId() {
		return 2131296615;
	}
	@Override
	public int getDistanceSpinnerId() {
		return 2131296618;
	}
	@Override
	public int getListViewLayoutId() {
		return 2130903194;
	}
	@Override
	public int getNotifyTextId() {
		return 2131296458;
	}
	@Override
	public int getSpinnerItemLayoutId() {
		// Shares this layout number with the text item layout in the UI config.
		return 2130903131;
	}
	@Override
	public int getSpinnerDropDownLayoutId() {
		// The shared drop-down row of the UI config, read on each call.
		return InfoWindowAdapterHolder.getInfoWindowAdapter().getDropDownItemId();
	}
	@Override
	public int getAudioVisualTextId() {
		return 2131296462;
	}
	@Override
	public int getAlertSettingsTextId() {
		return 2131296460;
	}
	@Override
	public int getLocationSettingsId() {
		return 2131296623;
	}
	@Override
	public int getListContainerId() {
		return 2131296616;
	}
	@Override
	public int getEditTextBackground() {
		return 2130837672;
	}
	@Override
	public int getCollectionFrequencyIndex() {
		return AuditApp.getSettings().getWalkFrequency();
	}
	@Override
	public int getSmsFrequencyIndex() {
		return AuditApp.getSettings().getSmsFrequency();
	}
	@Override
	public int getDistanceIndex() {
		return AuditApp.getSettings().getDistFrequency();
	}

}
