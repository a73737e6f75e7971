/*
 * An empty marker interface with no members for types to implement.
 */
package com.sydetec.inspection.visit;

public interface RecordMarker {
}
