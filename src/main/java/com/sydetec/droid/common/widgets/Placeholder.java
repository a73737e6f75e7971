/*
 * Declares an empty public class with no fields or methods.
 */
package com.sydetec.droid.common.widgets;

public class Placeholder {
    
}//end-of-Placeholder-class
