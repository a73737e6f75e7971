package com.sydetec.droid.common.sync;

/**
 * Package-private class with no members.
 */
class Marker {
}
