/*
 * Maps the generic list-item slots to view ids under the icon_list_item layout: a title, a
 * subtitle, and a container and icon on each side. Each getter returns a fixed R constant, so the
 * ids stay valid only while that layout keeps these views.
 */
package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.registry.ListItemIds;
import com.sydetec.droid.maudit.R;

public class MauditResourceIds implements ListItemIds{
	@Override
	public int getLayout() {
		return R.layout.icon_list_item;
	}

	@Override
	public int getTitleId() {
		return R.id.app_uninstall_status;
	}

	@Override
	public int getSubtitleId() {
		return R.id.app_uninstall_tasklabel;
	}

	@Override
	public int getLeftContainerId() {
		return R.id.unintall_parent;
	}

	@Override
	public int getRightContainerId() {
		return R.id.app_uninstall_taskparent;
	}

	@Override
	public int getLeftIconId() {
		return R.id.app_uninstall_task;
	}

	@Override
	public int getRightIconId() {
		return R.id.app_uninstall_taskname;
	}

}
