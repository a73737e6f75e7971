/*
 * Runs one read over a cursor the instance owns. run calls prepare, then the subclass's read, and
 * closes the cursor in every case, so an instance serves a single run. Any exception thrown by
 * read is logged and becomes a null result.
 */
package com.sydetec.database;

import android.database.Cursor;

import com.sydetec.util.ErrorLogger;

public abstract class CursorBase<X> {
    protected Cursor cursor;
    public final X getAt(int offset) {
        return run(0,offset);
    }

    protected void closeCursor() {
        if( cursor != null )
            cursor.close();
    }

    protected void logError(Throwable t) {
        ErrorLogger.printIfPresent(t);
    }

    public final X getAll() {
        return run(0,-1);
    }

    public final X run(int offset,int count) {
        X out;
        prepare(offset,count);
        try {
            out = read(offset,count);
        }
        catch(Throwable e) {
            logError(e);
            out = null;
        } finally {
            closeCursor();
        }
        return out;
    }

    protected abstract X read(int offset,int count) throws IllegalAccessException,InstantiationException;
    protected abstract void prepare(int offset,int count);
}
