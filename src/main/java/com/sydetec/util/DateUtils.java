/*
 * Gives a Date's yyMMdd integer, taken from DateParts.
 */
package com.sydetec.util;

import java.util.Date;

public class DateUtils {
   public static int toDayNumber(Date adate){ return new DateParts(adate).yymmdd; }
}
