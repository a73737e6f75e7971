package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 4 of maudit.db.
 */
public class Table4 extends SchemaPatch {
}
