/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.sydetec.droid.maudit.ui;

class EmptyHolder {
}
