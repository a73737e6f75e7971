/*
 * Adds no members, so it behaves exactly like FlawListBinaryCodec.
 */
package com.sydetec.inspection.report;

public class LookupItemCodec extends FlawListBinaryCodec {
}
