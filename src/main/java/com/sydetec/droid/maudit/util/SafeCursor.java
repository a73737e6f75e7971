/*
 * GuardedCursor subclass whose onError hook reports any error it is given under
 * ERROR_GETNAMEFROMNUMBER, using AppUtils' logger. When onError is called is up to GuardedCursor.
 */
package com.sydetec.droid.maudit.util;

import android.database.Cursor;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.core.db.GuardedCursor;

final class SafeCursor extends GuardedCursor{
    SafeCursor(Cursor cursor, int typeId) {
        super(cursor, typeId);
    }

    @Override
    protected void onError(Throwable error) {
        ErrorCode.ERROR_GETNAMEFROMNUMBER.reporter.report(AppUtils.getLogger(), error);
    }
}
