/*
 * Each factory builds a new formatter per call, so separate calls never share one; date patterns
 * use the shared LOCALE.
 */
package com.sydetec.droid.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import com.sydetec.core.LocaleConstants;

public class FormatFactory implements LocaleConstants {
    public static DecimalFormat decimalFormat() {
        return new DecimalFormat("0.00");
    }

    public static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("d MMM, yyyy",LOCALE);
    }
    public static DateFormat timeFormat() {
        // KK counts hours 0 to 11, so half past noon formats as "00:30 PM".
        return new SimpleDateFormat("KK:mm aa",LOCALE);
    }
    public static DateFormat shortDateFormat() {
        return new SimpleDateFormat("yyMMdd",LOCALE);
    }
}
