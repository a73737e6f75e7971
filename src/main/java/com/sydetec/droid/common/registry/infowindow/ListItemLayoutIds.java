package com.sydetec.droid.common.registry.infowindow;

/**
 * Row layouts and view ids of IconItemAdapter and MultiSelectAdapter, and MultiSpinner's default
 * style. Shared through InfoWindowHolder.
 */
public interface ListItemLayoutIds{
	int getItemLayout();
	int getTitleId();
	int getSubtitleId();
	int getRightIconId();
	int getLeftContainerId();
	int getRightContainerId();
	int getRowLayoutId();
	int getTextId();
	int getCheckBoxId();
	int defaultStyle();
}
