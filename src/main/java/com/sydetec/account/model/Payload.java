package com.sydetec.account.model;

/**
 * Marker interface that identifies the implementor as a payload.
 */
public interface Payload {

}
