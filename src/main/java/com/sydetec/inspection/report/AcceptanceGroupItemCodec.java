/*
 * Adds nothing, so Project values keep AcceptanceGroupCodec's stream layout.
 */
package com.sydetec.inspection.report;

public class AcceptanceGroupItemCodec extends AcceptanceGroupCodec {
}
