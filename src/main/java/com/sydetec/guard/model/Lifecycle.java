package com.sydetec.guard.model;

/**
 * Handler that BlockType.dispatch calls: start for call sender blocks, stop for SMS sender blocks,
 * reset for content blocks.
 */
public interface Lifecycle {
    void start();
    void stop();
    void reset();
}
