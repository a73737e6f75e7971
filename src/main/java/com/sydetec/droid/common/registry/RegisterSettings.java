package com.sydetec.droid.common.registry;

/**
 * Layout, view ids and options of the e-mail registration screen. Shared through SettingsHolder.
 */
public interface RegisterSettings{
	int getLayoutId();
	int getLogoImageId();
	int getLogoFrameId();
	int getFormContainerId();
	int getSubmitButtonId();
	int getCancelButtonId();
	int getFormLayoutId();
	int getEmailId();
	int getConfirmEmailId();
	int getSubtitleId();
	String getSubtitle();
	int getFirstNameId();
	int getMobileId();
	int getMobileLabelId();
	int getPasswordId();
	int getPasswordLabelId();
	boolean isExtendedRegistration();
}
