/*
 * Pair of a string key and value that can only be constructed within this package or by
 * subclasses.
 */
package com.sydetec.droid.alert;

public class KeyValue {
	protected String key;
	protected String value;
	
	protected KeyValue(String k, String v) {
		this.key = k;
		this.value = v;
	}
	public String getValue(){
		return value;
	}
	public String getKey(){
		return key;
	}
	
}
