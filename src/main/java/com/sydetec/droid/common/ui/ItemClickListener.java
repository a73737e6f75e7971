/*
 * Handles clicks on a row's right container. In selection mode it starts the collapse and removal
 * of the row, and then always runs the item's action.
 */
package com.sydetec.droid.common.ui;

import android.view.View;

import com.sydetec.droid.common.model.ListItem;

class ItemClickListener implements View.OnClickListener {
	
	final AppListAdapter adapter;
	final View view;
	final int position;
	final ListItem item; 
	
	ItemClickListener(AppListAdapter adapter, View view, int position, ListItem item){
		this.adapter = adapter;
		this.view = view;
		this.position = position;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		if(adapter.selectionMode){
			adapter.removeItem(view, position);
		}
        // The action runs right away, before the collapse animation ends and before the item
        // leaves the list.
        item.getAction().run();
	}
}
