/*
 * Declares an empty package-private class with no members.
 */
package com.sydetec.droid.maudit.screens;

class UnusedLayoutScreens {
}
