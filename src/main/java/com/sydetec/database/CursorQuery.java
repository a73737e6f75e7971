/*
 * Reads cursor rows into a list one at a time. Subclasses supply readRow to build each element and
 * may override stopReading to end early. getFirst and getSafe take the first element of a one-row
 * run.
 */
package com.sydetec.database;

import java.util.ArrayList;
import java.util.List;

public abstract class CursorQuery<X> extends CursorBase {
    public X getFirst() {
        List<X> result = (List<X>) run(0, 1);
        return result == null || result.size() == 0 ? null : result.get(0);
    }

    protected final List<X> readRange(int start, int count) throws IllegalAccessException,InstantiationException {
        List<X> result = new ArrayList<X>();
        // An empty cursor, or a start past the last row, gives an empty list.
        if( cursor == null || !cursor.moveToPosition(start) )
            return result;

        // A negative count reads to the end. Null rows are dropped but still use up the count, so
        // count 2 with a null first row yields one element.
        for( int next = 0; next < count || count < 0; ++next) {
            X x = readRow();
            if( x != null )
               result.add(x);

            if( stopReading() || !cursor.moveToNext() )
                break;
        }
        return result;
    }

    protected boolean stopReading() {
        return false;
    }

    protected abstract X readRow() throws IllegalAccessException,InstantiationException;

    public X getSafe() {
        X result;
        try {
            result = getFirst();
        } catch( Exception e) {
            logError(e);
            result = null;
        }
        return result;
    }

    @Override
    protected Object read(int start,int count) throws IllegalAccessException,InstantiationException {
        return readRange(start, count);
    }
}
