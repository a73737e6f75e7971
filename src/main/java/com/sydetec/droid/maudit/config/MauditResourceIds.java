package com.sydetec.droid.maudit.config;

import com.sydetec.droid.common.config.UninstallResources;
import com.sydetec.droid.maudit.R;

/**
 * Supplies the uninstall screen layout and view ids.
 */
public class MauditResourceIds implements UninstallResources{
	@Override
	public int getTaskRowLayoutId() {
		// The layout is a fixed resource number while the view ids come from R.
		return 2130903128;
	}

	@Override
	public int getStatusId() {
		return R.id.app_uninstall_status;
	}

	@Override
	public int getTaskLabelId() {
		return R.id.app_uninstall_tasklabel;
	}

	@Override
	public int getParentId() {
		return R.id.unintall_parent;
	}

	@Override
	public int getTaskParentId() {
		return R.id.app_uninstall_taskparent;
	}

	@Override
	public int getTaskId() {
		return R.id.app_uninstall_task;
	}

	@Override
	public int getTaskNameId() {
		return R.id.app_uninstall_taskname;
	}

}
