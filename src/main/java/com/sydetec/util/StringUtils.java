/*
 * Static string helpers: typed conversion of text, readable durations, counts and byte sizes, word
 * truncation, joining and splitting that skip empty pieces, and hex encoding. formatDuration
 * builds on formatCount, joinNonEmpty builds on join, and the aliases at the end forward to
 * firstWords, toLower and pluralize.
 */
package com.sydetec.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.sydetec.core.LocaleConstants;

public class StringUtils {
   
   /**
    * Compares class names and supports only Long, Boolean, Integer, Float and String; any other
    * type throws. Bad numeric text raises NumberFormatException. The unchecked cast holds because
    * each branch produces exactly the requested type.
    */
   public static <X> X convertTo(String value, Class<X> type){
      Object result = value;
      String typeName = type.getName();
      if( typeName.equals(Long.class.getName()) ){
         result = Long.parseLong(value);
      }
      else if( typeName.equals(Boolean.class.getName()) ){
         result = Boolean.parseBoolean(value);
      }
      else if( typeName.equals(Integer.class.getName()) ){
         result = Integer.parseInt(value);
      }
      else if( typeName.equals(Float.class.getName()) ){
         result = Float.parseFloat(value);
      }
      else if( typeName.equals(String.class.getName()) ) {
         // ok just stay as is
      }
      else {
         throw new RuntimeException("Could not convert from type : "+type);
      }
      return (X) result;
   }
   
   /**
    * Under a minute gives "59 s". 125 gives 2 mins and 5 s, as "2 mins 5 s ". 3600 gives "1 hour 0
    * min 0 s ", because formatCount returns the null-value text for zero.
    */
   public static String formatDuration(/*in seconds*/int secs){
      String ret = null;
      if( secs < 60 ){
         ret = secs+" s";
      }
      else if( secs >= 60 && secs < 3600 ){
         int mins = secs / 60;
         int restSecs = secs % 60;
         ret =  mins+formatCount(mins, " min ", " min ",               " mins ")+
                restSecs+formatCount(restSecs, " s ", " s ", null);
      }
      else{
         int hours = secs / 3600;
         int restSecs = secs % 3600;
         int mins = restSecs / 60;
         restSecs = restSecs % 60;
         ret =   hours+formatCount(hours, " hours ", " hour ", " hours ")+
                 mins+formatCount(mins, " min ", " min ",   " mins ")+
                 restSecs+formatCount(restSecs, " s ", " s ", null);
      }
      return ret;
   }
   
   public static String pluralize(int count, String str){
      return (count != 1) ? (str+"s") : str;
   }
   
   /**
    * Returns nullValue for a count of 0, and otherwise singular for 1 or plural for any other
    * count (singular when plural is null). The result goes through String.format with count as the
    * argument, so a %d in the pattern shows the count.
    */
   public static String formatCount(int count, String nullValue, String singular, String plural){
      String ret = nullValue;
      if( plural == null ){ plural = singular; }
      if( count != 0 ){
         if( count == 1 )  ret = String.format(singular, count);
         else              ret = String.format(plural,   count);
      }
      return ret;
   }
   
   /**
    * Divides by 1024 at most three times, moving up a unit only when the value is above 10240 in
    * the current unit. 20480 gives "20 Kb", while 10240 stays "10240 bytes". The division
    * truncates.
    */
   public static String formatBytes(long count){
      String suffix = " bytes";
      if( count > (10*1024L) ){
         count /= 1024L;
         suffix = " Kb";
      }
      if( count > (10*1024L) ){
         count /= 1024L;
         suffix = " Mb";
      }
      if( count > (10*1024L) ){
         count /= 1024L;
         suffix = " Gb";
      }
      return count+suffix;
   }

   public static String firstWords(String text, int wordCount) {
      String ret = text;
      // With the limit wordCount+1, the rest of the text stays in the last element, so a length
      // above wordCount means there was more text. firstWords("a b c", 2) gives "a b", and shorter
      // text is returned unchanged.
      String[] arr = text.split(" ", wordCount+1);
      if( arr.length > wordCount ){
         String temp = "";
         for(int ii=0; ii < wordCount; ii++){
            String cur = arr[ii];
            temp += cur+" ";
         }
         ret = temp.trim();
      }
      return ret;
   }


   /**
    * Null and empty items are skipped, and the separator goes only between kept items, so
    * join(",", [a, "", b]) gives "a,b".
    */
   public static String join(String str, Collection<String> alist){
      StringBuffer buf = new StringBuffer();
      boolean isFirst = true;
      for(String item: alist){
         if( isEmpty(item) ){
            // ignore
         }
         else {
            if( isFirst ) 
               isFirst = false;
            else 
               buf.append(str);
            buf.append(item);
         }
      }
      return buf.toString();
   }
   
   public static String joinNonEmpty(String str, String... alings){
      List<String> alist = new ArrayList<String>();
      for(String item: alings){
         if( isEmpty(item) ){
            // ignore
         }
         else {
            alist.add(item);
         }
      }
      return join(str, alist);
   }
   
   /**
    * Masks each signed byte to 0..255 and pads one-digit hex with a zero, so byte -1 gives "ff"
    * and 10 gives "0a".
    */
   public static String toHex(byte[] arr){
      StringBuffer buf = new StringBuffer();
      for(byte b:arr) {
         int i = b & 255;
         String str = Integer.toHexString(i);
         if( str.length() == 1 ){
            str = "0"+str;
         }
         buf.append(str);
      }
      return buf.toString();
   }
   
   public static List<String> split(String s, String ch, boolean trim){
      List<String> ret = new ArrayList<String>();
      splitInto(s, ch, trim, ret);
      return ret;
   }

   /**
    * Adds the pieces between separators in order, trims them when asked, and drops empty pieces.
    * Splitting " a,,b " on "," with trim gives [a, b]. Null or empty input adds nothing.
    */
   public static void splitInto(String s, String ch, boolean trim, Collection<String> ret) {
      if( !isEmpty(s) ){
         String temps = s;
         for(int ii=temps.indexOf(ch);; ){
            if( ii < 0 ){
               String last = temps.substring(0);
               if( trim ) last = last.trim();
               if( last.length() != 0 ) ret.add(last);
               break;
            }
            else {
               String aling = temps.substring(0, ii);
               if( trim ) aling = aling.trim();
               if( aling.length() != 0 ){
                  temps = temps.substring(ii+1);
                  ii = temps.indexOf(ch);
                  ret.add(aling);
               }
               else {
                  // skip the empty piece
                  temps = temps.substring(ii+1);
                  ii = temps.indexOf(ch);
               }
            }
         }
      }
   }
   
   public static boolean isEmpty(String s){ return (s == null || s.length() == 0); }
   public static boolean isNotEmpty(String s){ return !isEmpty(s); }

   /**
    * Reads two hex digits per char, so each pair becomes one char from 0 to 255; "4142" gives
    * "AB".
    */
   public static String fromHex(String s){
      StringBuffer buf = new StringBuffer();
      for(int ii=0; ii < s.length(); ii+=2 ){
         String aling = s.substring(ii,ii+2);
         char ch = (char) Integer.parseInt(aling, 16);
         buf.append(ch);
      }
      return buf.toString();
   }

   /**
    * A fixed English locale keeps lowercasing the same whatever the device's default locale; for
    * example, 'I' becomes 'i' rather than the Turkish dotless i.
    */
   public static String toLower(String str) { return str.toLowerCase(LocaleConstants.ENGLISH); }

   /** The same helpers under the names callers use: truncate keeps the first words of a text. */
   public static String truncate(String text, int wordCount) { return firstWords(text, wordCount); }
   public static String toLowerCase(String str) { return toLower(str); }
   public static String pluralSuffix(int count, String str) { return pluralize(count, str); }
}
