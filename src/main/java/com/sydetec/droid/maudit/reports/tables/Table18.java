package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 18 of maudit.db.
 */
public class Table18 extends SchemaPatch {
}
