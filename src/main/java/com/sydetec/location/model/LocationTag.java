package com.sydetec.location.model;

/**
 * Marker interface for location model types.
 */
public interface LocationTag {

}
