/*
 * Package-private class with no members beyond the implicit default constructor.
 */
package com.sydetec.droid.maudit.rules;

class PlaceholderHelper {
}
