/*
 * Package-private class with no members or behaviour.
 */
package com.sydetec.droid.maudit.screens;

class EmptyScreen {

}
