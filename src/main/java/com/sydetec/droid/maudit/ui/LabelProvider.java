/*
 * Single-method contract for objects that supply a display label string.
 */
package com.sydetec.droid.maudit.ui;

public interface LabelProvider {
	public String getLabel();
}
