package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 28 of maudit.db.
 */
public class Table28 extends SchemaPatch {
}
