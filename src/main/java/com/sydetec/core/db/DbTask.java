package com.sydetec.core.db;

/**
 * Work that runs inside one database session: takes an S, gives a T.
 */
public interface DbTask<S, T> {
    T run(DbOpener dbOpener, S arg);
}
