package com.sydetec.inspection.report;

/**
 * Marker interface.
 */
public interface Reportable {
}
