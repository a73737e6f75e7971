package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 27 of maudit.db.
 */
public class Table27 extends SchemaPatch {
}
