/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.sydetec.inspection.report;

public interface FilmCodec {
}
