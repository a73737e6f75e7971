/*
 * Adds nothing, so JobInfo values keep StatusChangeCodec's stream layout.
 */
package com.sydetec.inspection.report;

public class StatusChangeItemCodec extends StatusChangeCodec {
}
