package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 10 of maudit.db.
 */
public class Table10 extends SchemaPatch {
}
