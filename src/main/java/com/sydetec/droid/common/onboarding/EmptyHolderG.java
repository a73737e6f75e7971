/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.sydetec.droid.common.onboarding;

class EmptyHolderG { }
