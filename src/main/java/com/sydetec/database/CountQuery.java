/*
 * Reports a cursor's total row count, since every row read returns the whole count. So getFirst
 * gives the count for a non-empty cursor but null when the cursor has no rows.
 */
package com.sydetec.database;

import android.database.Cursor;

public class CountQuery extends CursorQuery {
    public CountQuery(Cursor c) {
        cursor = c;
    }

    protected Integer getCount(){
        return cursor.getCount();
    }

    @Override
    protected Object readRow() {
        return getCount();
    }

    @Override
    protected void prepare(int offset, int count) {
    }
}
