package com.sydetec.droid.maudit.comm;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats of the times shown in the comm event lists.
 */
final class ListFormats {
    static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("d MMM, hh:mm:ss a", Locale.US);
}
