/*
 * Plain holder grouping a list of rows with a timestamp and a count, all kept in mutable
 * package-private fields.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.common.model.ListItem;

import java.util.List;

class ResultHolder {
	List<ListItem> items;
	long timestamp;
	int count;
	
	ResultHolder( List<ListItem> items, long timestamp, int count ) {
		this.items = items;
		this.timestamp = timestamp;
		this.count = count;
	}
}
