package com.sydetec.droid.maudit.rules;

import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import com.sydetec.droid.util.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The numbers that called most often, from the call log: number to number of incoming calls,
 * most frequent first.
 */
public class TopCallSenders {

    protected Uri getUri() {
        return CallLog.Calls.CONTENT_URI;
    }

    protected String getNumberColumn() {
        return CallLog.Calls.NUMBER;
    }

    protected String getSelection() {
        return CallLog.Calls.TYPE + "=?";
    }

    protected String[] getSelectionArgs() {
        return new String[]{String.valueOf(CallLog.Calls.INCOMING_TYPE)};
    }

    /** The senders ranked offset to offset+limit (exclusive). */
    public Map<String, Integer> query(int offset, int limit) {
        final Map<String, Integer> counts = new HashMap<String, Integer>();
        Cursor cursor = null;
        try {
            cursor = AppContext.getContext().getContentResolver().query(getUri(), new String[]{getNumberColumn()},
                    getSelection(), getSelectionArgs(), null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number != null && number.length() > 0) {
                    Integer n = counts.get(number);
                    counts.put(number, n == null ? 1 : n + 1);
                }
            }
        } catch (SecurityException e) {
            // without permission to read the log there are no senders to suggest
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<String> numbers = new ArrayList<String>(counts.keySet());
        Collections.sort(numbers, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return counts.get(b) - counts.get(a);
            }
        });
        LinkedHashMap<String, Integer> top = new LinkedHashMap<String, Integer>();
        for (int i = offset; i < numbers.size() && i < offset + limit; i++) {
            top.put(numbers.get(i), counts.get(numbers.get(i)));
        }
        return top;
    }
}
