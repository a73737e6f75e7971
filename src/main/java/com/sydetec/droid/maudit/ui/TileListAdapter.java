/*
 * OptionsAdapter over Sample items whose rows use the layout and view ids from ListItemLayout; it
 * adds nothing beyond this constructor.
 */
package com.sydetec.droid.maudit.ui;

import java.util.List;

import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.model.Sample;
import com.sydetec.droid.slider.OptionsAdapter;

public class TileListAdapter extends OptionsAdapter<MainActivity> {
	public TileListAdapter(List<Sample> items,MainActivity activity) {
		super(activity,new ListItemLayout(),items);
	}
}
