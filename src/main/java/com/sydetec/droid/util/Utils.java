/*
 * Declares the empty public class Utils, with no fields or methods.
 */
package com.sydetec.droid.util;

public class Utils {}
