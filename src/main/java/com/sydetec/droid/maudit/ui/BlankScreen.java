/*
 * Empty public class with no fields or methods declared.
 */
package com.sydetec.droid.maudit.ui;

public class BlankScreen {
}
