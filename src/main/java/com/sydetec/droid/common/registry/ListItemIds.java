package com.sydetec.droid.common.registry;

/**
 * Row layout and view ids of AppListAdapter. Shared through SessionHolder.
 */
public interface ListItemIds{
	int getLayout();
	int getTitleId();
	int getSubtitleId();
	int getLeftIconId();
	int getRightIconId();
	int getLeftContainerId();
	int getRightContainerId();
}
