/*
 * Takes strings one at a time through accept.
 */
package com.sydetec.util;

public interface LogSink {
   void accept(String str);
}
