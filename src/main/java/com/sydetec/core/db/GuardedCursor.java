package com.sydetec.core.db;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor whose reads never throw: a failure is passed to onError and the read gives its empty
 * value (false, -1, null). typeId tells which query the cursor came from.
 */
public abstract class GuardedCursor extends CursorWrapper {
    protected final int typeId;

    protected GuardedCursor(Cursor cursor, int typeId) {
        super(cursor);
        this.typeId = typeId;
    }

    protected abstract void onError(Throwable error);

    @Override
    public boolean moveToFirst() {
        try {
            return super.moveToFirst();
        } catch (Throwable t) {
            onError(t);
            return false;
        }
    }

    @Override
    public boolean moveToNext() {
        try {
            return super.moveToNext();
        } catch (Throwable t) {
            onError(t);
            return false;
        }
    }

    @Override
    public int getColumnIndex(String columnName) {
        try {
            return super.getColumnIndex(columnName);
        } catch (Throwable t) {
            onError(t);
            return -1;
        }
    }

    @Override
    public String getString(int columnIndex) {
        try {
            return super.getString(columnIndex);
        } catch (Throwable t) {
            onError(t);
            return null;
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (Throwable t) {
            onError(t);
        }
    }
}
