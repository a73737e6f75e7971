/*
 * Declares a public class with no members.
 */
package com.sydetec.droid.common.startup;

public class Placeholder {
}
