/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.sydetec.droid.common.dao;

public class Marker {
}
