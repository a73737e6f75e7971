/*
 * An empty class with no fields or methods.
 */
package com.sydetec.droid.maudit.screens;

class AntivirusPlaceholder {
}
