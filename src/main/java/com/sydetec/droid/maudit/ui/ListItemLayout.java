package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.nearby.ui.ListLayoutSpec;

/**
 * Layout ids for expandable list rows, with a display count of 4.
 */
class ListItemLayout implements ListLayoutSpec {
	@Override
	public int getLayoutId() {
		return R.layout.singlerssviewshell;
	}
	@Override
	public int getChildContainerId() {
		return R.id.expandlayout_child;
	}
	@Override
	public int getPrimaryLabelId() {
		return R.id.aoLabel1;
	}
	@Override
	public int getSecondaryLabelId() {
		return R.id.aoLabel2;
	}
	@Override
	public int getDisplayCount() {
		return 4;
	}
}
