package com.sydetec.droid.common.registry;

/**
 * Layout, view ids and title of the account registration screen. Shared through DataSourceHolder.
 */
public interface DataSource{
	int getLayoutId();
	int getLogoImageId();
	int getLogoPlaceholderId();
	int getFormContainerId();
	int getRegisterButtonId();
	int getCancelButtonId();
	int getFormLayoutId();
	int getTitleViewId();
	String getTitleText();
	int getSpinnerId();
	int getNameFieldId();
	int getPhoneFieldId();
	int getPhoneLabelId();
	int getCityFieldId();
	int getCityLabelId();
	boolean hasPhoneField();
}
