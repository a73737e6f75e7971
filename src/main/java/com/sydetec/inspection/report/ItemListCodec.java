/*
 * Adds nothing to FilmRecordBundleCodec; ContainerCodec uses it for JobSafetyPlan objects.
 */
package com.sydetec.inspection.report;

public class ItemListCodec extends FilmRecordBundleCodec {
}
