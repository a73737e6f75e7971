/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.sydetec.common.model.budget;

public interface Record {
}
