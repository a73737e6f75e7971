package com.sydetec.util;

/**
 * Holds a value associated with it.  
 */
public class Holder<T> {

	/**
	 * Public, so it can be set without setValue; toString gives "null" while unset.
	 */
	public T value;
	
	public void setValue(T value) {
		this.value = value;
	}
	
	@Override
	public String toString(){
		return String.valueOf(value);
	}
}
