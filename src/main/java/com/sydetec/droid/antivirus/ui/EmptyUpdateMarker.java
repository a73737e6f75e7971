/*
 * Declares an empty package-private class with no fields or behaviour.
 */
package com.sydetec.droid.antivirus.ui;

class EmptyUpdateMarker {}
