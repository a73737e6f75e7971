/*
 * Package-private class with no members and no behavior.
 */
package com.sydetec.droid.maudit.sos;

class EmptyStub{
}
