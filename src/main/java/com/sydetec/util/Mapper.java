/*
 * Function from X to Y, like Callback but without checked exceptions.
 */
package com.sydetec.util;

public interface Mapper<X, Y> {
   Y apply(X val);
}
