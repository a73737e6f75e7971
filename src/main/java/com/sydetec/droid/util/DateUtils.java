package com.sydetec.droid.util;

import java.text.SimpleDateFormat;

/**
 * FormatFactory under the name some callers use for the date format; getDateFormat is dateFormat.
 */
public class DateUtils extends FormatFactory {
    public static SimpleDateFormat getDateFormat() {
        return dateFormat();
    }
}
