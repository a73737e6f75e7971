/*
 * Adds nothing to ArtifactCodec; used for the employee lists of SurveySyncData.
 */
package com.sydetec.inspection.report;

public class FlagCodec extends ArtifactCodec {
}
