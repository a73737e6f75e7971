package com.sydetec.droid.common.registry;

/**
 * Layout and view ids of the toolbar that ToolbarBuilder inflates. Shared through
 * PatchFactoryHolder.
 */
public interface PatchFactory{
	int getToolbarLayoutId();
	int getTitleId();
	int getNavIconId();
	int getLogoId();
	int getNavClickId();
	int getActionContainerId();
	int getActionIconId();
	int getExtraId();
}
