package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 3 of maudit.db.
 */
public class Table3 extends SchemaPatch {
}
