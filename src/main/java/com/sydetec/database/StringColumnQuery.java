/*
 * Reads one string column from each cursor row into a list. readRange leaves out rows where
 * getString yields null, so the list can be shorter than the row count.
 */
package com.sydetec.database;

import android.database.Cursor;

public class StringColumnQuery extends CursorQuery {
    private final int columnIndex;

    public StringColumnQuery(Cursor c,int columnIndex) {
        cursor = c;
        this.columnIndex = columnIndex;
    }

    protected String readString() {
        return cursor.getString(columnIndex);
    }

    @Override
    protected Object readRow() {
        return readString();
    }

    @Override
    protected void prepare(int offset, int count) {
    }
}
