package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 8 of maudit.db.
 */
public class Table8 extends SchemaPatch {
}
