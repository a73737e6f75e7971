/*
 * Empty package-private class with no members.
 */
package com.sydetec.droid.maudit.ui;

class EmptyPlaceholder2 {
}
