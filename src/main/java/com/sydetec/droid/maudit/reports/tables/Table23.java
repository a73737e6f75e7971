package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 23 of maudit.db.
 */
public class Table23 extends SchemaPatch {
}
