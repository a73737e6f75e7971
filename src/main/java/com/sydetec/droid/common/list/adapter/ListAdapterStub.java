/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sydetec.droid.common.list.adapter;

class ListAdapterStub {
}
