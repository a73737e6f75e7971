/*
 * Declares no methods, so implementing it imposes nothing.
 */
package com.sydetec.guard.model;

public interface ModelMarker {
}
