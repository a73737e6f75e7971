/*
 * Declares a package-private class with no members of its own.
 */
package com.sydetec.droid.maudit.app;

class EmptyHolder {
}
