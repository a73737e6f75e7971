/*
 * Declares an empty public class with no fields or methods.
 */
package com.sydetec.database;

public class Stub {
}
