/*
 * Adds nothing to FlawRecordBinaryCodec; it is the element codec for the lists in DetailCodec,
 * PairCodec and SingleCodec.
 */
package com.sydetec.inspection.report;

public class TextCodec extends FlawRecordBinaryCodec {
}
