package com.sydetec.account.model;

/**
 * Marker interface that identifies one of the messaging objects.
 */
public interface Envelope {

}
