package com.sydetec.droid.maudit.ui;

import java.util.List;

import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.nearby.model.ListEntry;
import com.sydetec.droid.nearby.ui.ConfigurableListAdapter;

/**
 * Adapter for list entries that uses the ListItemLayout row layout.
 */
public class TileListAdapter extends ConfigurableListAdapter<MainActivity> {
	public TileListAdapter(List<ListEntry> items,MainActivity activity) {
		super(activity,new ListItemLayout(),items);
	}
}
