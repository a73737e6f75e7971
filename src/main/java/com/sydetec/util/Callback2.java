package com.sydetec.util;

/**
 * Takes one string and returns nothing.
 */
public interface Callback2 {
   void accept(String str);
}
