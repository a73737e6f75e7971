/*
 * Gives the alert settings screens their layout, view and drawable ids, and stores three chosen
 * spinner positions in the app settings. Each index setter writes a settings value that a matching
 * getter at the end reads back: collection frequency maps to walk frequency, SMS to SMS frequency
 * and distance to distance frequency. The class has no fields, so every value comes from R,
 * settings or the UI config holder at call time.
 */
package com.sydetec.droid.maudit.config;

import android.app.Activity;

import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.alert.ConfigSettings;
import com.sydetec.droid.maudit.R;

/**
 * Supplies the alert settings screens' resources and keeps the Track Me choices in app settings.
 */
public class MauditSettingsConfig implements ConfigSettings{
	@Override
	public int getConfigLayoutId() {
		return R.layout.info_layout;
	}
	@Override
	public int getIcon(Activity libCtx) {
		// Uses the activity passed in, since this class holds no activity of its own.
		return AppLabels.Icon.getResId(libCtx);
	}
	@Override
	public void setCollectionFrequencyIndex(int screenIdx){
		// The walk, SMS and distance choices are stored in settings so the dialog reopens on them.
		AuditApp.getSettings().setWalkFrequency(screenIdx);
	}
	@Override
	public int getPowerDialogLayout() {
		return R.layout.powerbutton_layout;
	}
	/**
	 * Stores the SMS spinner position; getSmsFrequencyIndex returns it later.
	 */
	@Override
	public void setSmsFrequencyIndex(int screenIdx) {
		AuditApp.getSettings().setSmsFrequency(screenIdx);
	}
	@Override
	public int getPowerTipViewId() {
		return R.id.setup_next;
	}
	/**
	 * Stores the distance spinner position; getDistanceIndex returns it later.
	 */
	@Override
	public void setDistanceIndex(int screenIdx) {
		AuditApp.getSettings().setDistFrequency(screenIdx);
	}
	@Override
	public int getLowPowerRadioId() {
		return R.id.setup_prev;
	}
	@Override
	public int getHighButtonId() {
		return R.id.setup_pager;
	}
	@Override
	public int getShakeDialogLayout() {
		return R.layout.shake_layout;
	}
	@Override
	public int getSensitivityTextId() {
		return R.id.setup_card_title;
	}
	@Override
	public int getSeekBarId() {
		return R.id.setup_card_icon;
	}
	@Override
	public int getTrackConfigLayoutId() {
		return R.layout.configure_walk;
	}
	@Override
	public int getCollectionSpinnerId() {
		return R.id.setup_tab_title;
	}
	@Override
	public int getSmsSpinnerId() {
		return R.id.setup_radio_unremovable;
	}
	@Override
	public int getDistanceSpinnerId() {
		return R.id.setup_radio_removable;
	}
	@Override
	public int getListViewLayoutId() {
		return R.layout.standard_list_view;
	}
	@Override
	public int getNotifyTextId() {
		return R.id.setup_login;
	}
	@Override
	public int getSpinnerItemLayoutId() {
		// Shares this layout with the text item layout in the UI config.
		return R.layout.label;
	}
	@Override
	public int getSpinnerDropDownLayoutId() {
		// The shared drop-down row of the UI config, read on each call.
		return InfoWindowAdapterHolder.getInfoWindowAdapter().getDropDownItemId();
	}
	@Override
	public int getAudioVisualTextId() {
		return R.id.setup_login_status;
	}
	@Override
	public int getAlertSettingsTextId() {
		return R.id.setup_email_status;
	}
	@Override
	public int getLocationSettingsId() {
		return R.id.setup_submit;
	}
	@Override
	public int getListContainerId() {
		return R.id.appmgr_personal_data_row;
	}
	@Override
	public int getEditTextBackground() {
		return R.drawable.edittext_custom;
	}
	/**
	 * Returns the walk frequency last stored through setCollectionFrequencyIndex, as the position
	 * the spinner should reopen on.
	 */
	@Override
	public int getCollectionFrequencyIndex() {
		return AuditApp.getSettings().getWalkFrequency();
	}
	/**
	 * Returns the SMS frequency last stored through setSmsFrequencyIndex.
	 */
	@Override
	public int getSmsFrequencyIndex() {
		return AuditApp.getSettings().getSmsFrequency();
	}
	/**
	 * Returns the distance frequency last stored through setDistanceIndex.
	 */
	@Override
	public int getDistanceIndex() {
		return AuditApp.getSettings().getDistFrequency();
	}

}
