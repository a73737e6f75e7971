/*
 * Pairs a tile label with its click listener. clickListener is package-visible so that
 * TileGridBuilder can attach it to the tile directly.
 */
package com.sydetec.droid.maudit.ui;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

public class TileItem {
	private final String label;
	final ClickListenerBase<MainActivity> clickListener;
	public TileItem(String label,ClickListenerBase<MainActivity> clickListener) {
		this.label = label;
		this.clickListener = clickListener;
	}
	public String getLabel(){ return label; }
}
