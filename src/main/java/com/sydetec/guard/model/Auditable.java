/*
 * Marker interface with no members; implementers gain no methods from it.
 */
package com.sydetec.guard.model;

public interface Auditable {
}
