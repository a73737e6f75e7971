/*
 * register accepts any subtype T of V and returns a T.
 */
package com.sydetec.util;

public interface Registry<V extends Component>{
	public <T extends V> T register(final T component);
}
