package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 6 of maudit.db.
 */
public class Table6 extends SchemaPatch {
}
