/*
 * Declares a package-private class with no members.
 */
package com.sydetec.droid.common.onboarding;

class EmptyScreen {
  
}
