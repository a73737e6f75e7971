/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sydetec.droid.maudit.ui;

class StubClass { }
