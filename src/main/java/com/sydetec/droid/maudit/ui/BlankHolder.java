/*
 * Empty package-private class with no fields or methods declared.
 */
package com.sydetec.droid.maudit.ui;

class BlankHolder {
}
