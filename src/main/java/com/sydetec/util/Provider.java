/*
 * Supplies a value of type X on each call to get.
 */
package com.sydetec.util;

public interface Provider<X> {
	public X get();
}
