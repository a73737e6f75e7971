package com.sydetec.droid.maudit.reports.tables;

/**
 * The Java patch step for version 15 of maudit.db.
 */
public class Table15 extends SchemaPatch {
}
