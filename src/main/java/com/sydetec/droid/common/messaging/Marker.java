package com.sydetec.droid.common.messaging;

/**
 * Empty marker type; it declares no members, so implementing it adds no behaviour.
 */
public interface Marker { }
