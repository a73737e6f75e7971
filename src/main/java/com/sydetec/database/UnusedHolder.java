/*
 * Declares an empty package-private class with no members.
 */
package com.sydetec.database;

class UnusedHolder {
}
