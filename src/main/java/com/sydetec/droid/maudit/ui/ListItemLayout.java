/*
 * Supplies the OptionIds resource ids for TileListAdapter's rows: the row layout, the ids of its
 * image, text and checkbox views, and a hidden id of 4.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.slider.OptionIds;

class ListItemLayout implements OptionIds {
	@Override
	public int getLayoutId() {
		return R.layout.singlerssviewshell;
	}
	@Override
	public int getImageId() {
		return R.id.expandlayout_child;
	}
	@Override
	public int getTextId() {
		return R.id.aoLabel1;
	}
	@Override
	public int getCheckBoxId() {
		return R.id.aoLabel2;
	}
	@Override
	public int getHiddenId() {
		return 4;
	}
}
