/*
 * Empty marker interface; Registry accepts only types that implement it.
 */
package com.sydetec.util;

public interface Component {
}
