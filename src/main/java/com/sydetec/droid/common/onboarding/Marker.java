/*
 * Declares an empty public interface with no methods.
 */
package com.sydetec.droid.common.onboarding;

public interface Marker { }
