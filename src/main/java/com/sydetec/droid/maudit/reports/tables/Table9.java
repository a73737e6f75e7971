package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 9 of maudit.db.
 */
public class Table9 extends SchemaPatch {
}
