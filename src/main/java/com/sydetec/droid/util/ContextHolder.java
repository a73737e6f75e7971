package com.sydetec.droid.util;

/**
 * The application context under the name some callers use: the same value as AppContext.
 */
public class ContextHolder extends AppContext {
}
