/*
 * Declares an empty public class that has no fields or methods.
 */
package com.sydetec.droid.maudit.ui;

public class EmptyPanel {
}
