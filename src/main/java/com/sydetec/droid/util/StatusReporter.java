/*
 * Receives progress text; report returns a StatusReporter, so calls can be chained.
 */
package com.sydetec.droid.util;

public interface StatusReporter {
    public StatusReporter report(String text);
}
