/*
 * Adds nothing, so FilmStock values keep MeasurementCodec's stream layout.
 */
package com.sydetec.inspection.report;

public class MeasurementItemCodec extends MeasurementCodec {
}
