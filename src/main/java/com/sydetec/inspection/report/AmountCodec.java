/*
 * Adds nothing to StatusDetailCodec; PriceCodec uses it for its three Inspector fields.
 */
package com.sydetec.inspection.report;

public class AmountCodec extends StatusDetailCodec {
}
