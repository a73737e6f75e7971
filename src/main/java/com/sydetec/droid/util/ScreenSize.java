/*
 * Screen size buckets, each paired with a lowercase string value.
 */
package com.sydetec.droid.util;

public enum ScreenSize {
	Small("small"), 
	Normal("normal"),
	Large("large"), 
	XLarge("xlarge"), 
	Undefined("undefined");
	
	private ScreenSize(String value){
		this.value = value;
	}
	private final String value;
}
