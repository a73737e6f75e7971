package com.sydetec.inspection.report;

/**
 * Overrides nothing, so Employee values keep ArtifactCodec's id, code, name layout.
 */
public class ArtifactVariantCodec extends ArtifactCodec {
}
