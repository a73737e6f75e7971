package com.sydetec.core.db;

import com.sydetec.database.DataImporter;

/**
 * A Java patch step of a DbOpener database, run for its version.
 */
public interface DbEntity extends DataImporter {
}
