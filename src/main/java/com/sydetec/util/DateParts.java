/*
 * Splits a Date into its yyMMdd number, the yyMM and yy prefixes of that number, and its epoch
 * milliseconds.
 */
package com.sydetec.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.sydetec.core.LocaleConstants;

public class DateParts {
   private static final DateFormat  yymmddFormat = new SimpleDateFormat("yyMMdd", LocaleConstants.US);

   public final int yymmdd;
   public final int yymm;
   public final int year;
   public final long time;
   public DateParts(Date adate){
      // SimpleDateFormat is not thread-safe, so the one shared instance is locked while
      // formatting.
      synchronized (yymmddFormat) {
         this.yymmdd = Integer.parseInt(yymmddFormat.format(adate));
      }
      // Each integer division by 100 drops the last two digits.
      this.yymm = yymmdd/100;
      this.year = yymm/100;
      this.time = adate.getTime();
   }
}
