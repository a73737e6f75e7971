package com.sydetec.database;

/**
 * Gives access to the database session when needed.
 */
public interface DatabaseProvider {

	DatabaseSession getDatabase();
}
