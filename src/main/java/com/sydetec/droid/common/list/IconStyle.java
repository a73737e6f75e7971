/*
 * Lists the two left-icon shapes that IconItemAdapter can build for each row.
 */
package com.sydetec.droid.common.list;

public enum IconStyle {
	Plain("plain"),
	Rounded("rounded");
	
	private final String label;
	IconStyle(String label) { this.label = label; }
}
