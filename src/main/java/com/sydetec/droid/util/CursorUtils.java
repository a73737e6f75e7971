package com.sydetec.droid.util;

import android.database.Cursor;

import com.sydetec.core.util.IoUtils;

/**
 * Adds Cursor closing to the inherited IO helpers; a null cursor is ignored.
 */
public class CursorUtils extends IoUtils {
    public static void closeQuietly(Cursor c) {
        if(c!=null) c.close();
    }
}
