package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 16 of maudit.db.
 */
public class Table16 extends SchemaPatch {
}
