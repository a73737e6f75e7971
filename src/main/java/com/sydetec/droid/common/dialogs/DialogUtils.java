/*
 * Declares a public class with no fields or methods.
 */
package com.sydetec.droid.common.dialogs;

public class DialogUtils{
}
