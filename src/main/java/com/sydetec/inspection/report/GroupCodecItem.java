/*
 * Adds no members, so it behaves exactly like FlawRecordBinaryCodec.
 */
package com.sydetec.inspection.report;

public class GroupCodecItem extends FlawRecordBinaryCodec {
}
