/*
 * Empty public class with no fields or methods.
 */
package com.sydetec.droid.maudit.reports;

public class MauditBase {
}
