package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 5 of maudit.db.
 */
public class Table5 extends SchemaPatch {
}
