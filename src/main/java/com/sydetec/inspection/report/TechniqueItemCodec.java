/*
 * Adds nothing, so ExposureReport values keep TechniqueCodec's stream layout.
 */
package com.sydetec.inspection.report;

public class TechniqueItemCodec extends TechniqueCodec {
}
