package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 11 of maudit.db.
 */
public class Table11 extends SchemaPatch {
}
