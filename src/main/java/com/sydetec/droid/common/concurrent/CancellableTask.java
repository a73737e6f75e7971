package com.sydetec.droid.common.concurrent;

/**
 * Work that is started once and may be cancelled before or while it runs.
 */
public interface CancellableTask {
    void start();

    void cancel();
}
