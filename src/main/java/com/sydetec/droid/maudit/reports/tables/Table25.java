package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 25 of maudit.db.
 */
public class Table25 extends SchemaPatch {
}
