package com.sydetec.droid.common.license;

/**
 * Package-private class with no members.
 */
class Placeholder {
}
