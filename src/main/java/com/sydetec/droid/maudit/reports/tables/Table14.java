package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 14 of maudit.db.
 */
public class Table14 extends SchemaPatch {
}
