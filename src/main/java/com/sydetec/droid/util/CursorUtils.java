package com.sydetec.droid.util;

import android.database.Cursor;

import com.sydetec.util.FileUtils;

/**
 * Adds Cursor closing to the inherited file and stream helpers; a null cursor is ignored.
 */
public class CursorUtils extends FileUtils {
    public static void closeQuietly(Cursor c) {
        if(c!=null) c.close();
    }
}
