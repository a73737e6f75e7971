/*
 * Reads and writes key=value text in Java properties syntax into a LinkedHashMap of strings, so
 * entries keep the order in which they were loaded or put. Loading goes from a file, stream or
 * string to a Reader, then to PropertyLineReader; loadLines splits each logical line into a key
 * and a value and unescapes both. A later duplicate key replaces the value but keeps the first
 * position. Storing walks the entries in order, escapes each one and writes one key=value line per
 * entry. The preserveNulls flag is set by the three-argument load and stays set for later loads on
 * the same object.
 */
package com.sydetec.util;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OrderedProperties extends LinkedHashMap<String,String> {
   private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
   /**
    * Only the low four bits are used, so any int maps to one of the sixteen digits.
    */
   private static char toHexDigit(int digit) {
      return HEX_DIGITS[digit & 0xF];
   }

   private boolean preserveNulls = false; 
   
   /* Escape special characters in a string so that the property file
    * load function will load the properties.
    * 
    * @param inp string to escape
    * @param escapeSpace true to escape every space, not only a leading one
    * @param asciiEncoding true to escape chars outside ' '..'~' in the \\uXXXX format
    * @return the escaped string
    */
   private String escape(String inp, boolean escapeSpace, boolean asciiEncoding) {
       int len = inp.length();
       // Simple escapes can at most double the length; a product that overflows turns negative and
       // is clamped to Integer.MAX_VALUE.
       int alen = len*2;
       if( alen < 0 ) alen = Integer.MAX_VALUE;
       StringBuffer buf = new StringBuffer(alen);
       for (int ii=0; ii<len; ii++) {
           char ch = inp.charAt(ii);
           // Chars from '>' to '~' need no escape except the backslash itself; everything else,
           // including space, '=' and ':', goes to the switch.
           if (ch > '=' && ch < 127) {
               if (ch == '\\') {
                   buf.append('\\');
                   buf.append('\\');
               } else {
                   buf.append(ch);
               }
           } else {
               switch (ch) {
                   case ' ':
                       // Keys escape every space because an unescaped space ends the key on load;
                       // values escape only a leading one, which the loader would otherwise skip
                       // as whitespace.
                       if (ii == 0 || escapeSpace) {
                           buf.append('\\');
                       }
                       buf.append(' ');
                       break;
                   case '\t':
                       buf.append('\\');
                       buf.append('t');
                       break;
                   case '\n':
                       buf.append('\\');
                       buf.append('n');
                       break;
                   case '\r':
                       buf.append('\\');
                       buf.append('r');
                       break;
                   case '\f':
                       buf.append('\\');
                       buf.append('f');
                       break;
                   // These are key separators or comment markers to the loader, so each one gets a
                   // backslash.
                   case '=': // Fall through
                   case ':': // Fall through
                   case '#': // Fall through
                   case '!':
                       buf.append('\\');
                       buf.append(ch);
                       break;
                   default:
                       if (((ch < ' ') || (ch > '~')) & asciiEncoding) {
                           buf.append('\\');
                           buf.append('u');
                           buf.append(toHexDigit((ch >>  12) & 0xF));
                           buf.append(toHexDigit((ch >>  8) & 0xF));
                           buf.append(toHexDigit((ch >>  4) & 0xF));
                           buf.append(toHexDigit(ch       & 0xF));
                       } else {
                           buf.append(ch);
                       }
               }
           }
       }
       return buf.toString();
   }
   
   /*
    * Converts encoded <code>&#92;uxxxx</code> to unicode chars
    * and changes special saved chars to their original forms
    */
   private String unescape(char[] buf, int px, int len, char[] atrace) {
      // A scratch array that is too small is replaced only inside this call; the caller keeps
      // passing its own array.
      if( atrace.length < len ) {
         int newLength = len*2;
         if( newLength < 0 ) newLength = Integer.MAX_VALUE;
         atrace = new char[newLength];
      }
      int ao = 0;
      int limit = px + len;
      while( px < limit ) {
         char c = buf[px++];
         if( c == '\\' ) {
            c = buf[px++];
            if( c == 'u' ) {
               int value = 0;
               for (int ii = 0; ii < 4; ii++) {
                   c = buf[px++];
                   switch (c) {
                     case '0': case '1': case '2': case '3': case '4':
                     case '5': case '6': case '7': case '8': case '9':
                        value = (value << 4) + c - '0';
                        break;
                     case 'a': case 'b': case 'c':
                     case 'd': case 'e': case 'f':
                        value = (value << 4) + 10 + c - 'a';
                        break;
                     case 'A': case 'B': case 'C':
                     case 'D': case 'E': case 'F':
                        value = (value << 4) + 10 + c - 'A';
                        break;
                     default:
                         throw new IllegalArgumentException(
                                      "Malformed \\uxxxx encoding.");
                   }
               }
               if( this.preserveNulls == false && value == 0 ) {
                  // skip
               }
               else {
                  atrace[ao++] = (char) value;
               }
            } else {
               // Only t, r, n and f map to control chars; any other escaped char, such as \= or
               // \\, stands for itself.
               if( c == 't' ) c = '\t';
               else if( c == 'r' ) c = '\r';
               else if( c == 'n' ) c = '\n';
               else if( c == 'f' ) c = '\f';
               if( this.preserveNulls == false && c == 0 ) {
                  // skip
               }
               else {
                  atrace[ao++] = c;
               }
            }
         } else {
            if( this.preserveNulls == false && c == 0 ) {
               continue;
            }
            atrace[ao++] = c;
         }
      }
      return new String(atrace, 0, ao);
    }
    
   private void loadLines(final PropertyLineReader aplr) throws IOException{
      // One scratch buffer is shared by every key and value unescape during this load.
      char[] atrace = new char[1024];
      while ( true ) {
         int len = aplr.readLogicalLine();

         if (len < 0) {
             break;
         }

         char[] aline = aplr.line;
         int limit = len;
         int keyLen = 0;
         int valueStart = limit;
         boolean hasSep = false;

         boolean precedingBackslash = false;
         // The key ends at the first unescaped '=', ':' or whitespace char. precedingBackslash
         // toggles on each backslash, so in a\\=b the '=' ends the key, while in a\=b it stays
         // part of the key.
         while (keyLen < limit) {
             char c = aline[keyLen];
             //need check if escaped.
             if ((c == '=' ||  c == ':') && !precedingBackslash) {
                 valueStart = keyLen + 1;
                 hasSep = true;
                 break;
             } else if ((c == ' ' || c == '\t' ||  c == '\f') && !precedingBackslash) {
                 valueStart = keyLen + 1;
                 break;
             } 
             if (c == '\\') {
                 precedingBackslash = !precedingBackslash;
             } else {
                 precedingBackslash = false;
             }
             keyLen++;
         }
         // Skips whitespace after the key, plus one '=' or ':' if the key did not already end at
         // one. So "a = b", "a=b" and "a b" all give value "b", while "a==b" gives "=b".
         while (valueStart < limit) {
             char c = aline[valueStart];
             if (c != ' ' && c != '\t' &&  c != '\f') {
                 if (!hasSep && (c == '=' ||  c == ':')) {
                     hasSep = true;
                 } else {
                     break;
                 }
             }
             valueStart++;
         }
         String arg1 = unescape(aline, 0, keyLen, atrace);
         String arg2 = unescape(aline, valueStart, limit - valueStart, atrace);
         // put replaces an earlier value for the same key but keeps the key's first position in
         // the order.
         this.put(arg1, arg2);
      }
    }
   
    /**
     * Writes entries in map order, one escaped key=value line each, using the platform line
     * separator from newLine.
     */
    private void writeEntries(BufferedWriter abw, boolean asciiEncoding) throws IOException {
       Set<Map.Entry<String,String>> entrySet = this.entrySet();
           
       for(Map.Entry<?, ?> entry : entrySet){
          String key = (String)entry.getKey();
          String value = (String)entry.getValue();
          key = escape(key, /*escapeSpace*/true, asciiEncoding);
          value = escape(value, /*escapeSpace*/false, asciiEncoding);

          abw.write( key+ "=" + value);
          abw.newLine();
      }
      // Flushes but does not close, so the caller still owns the underlying stream.
      abw.flush();
    }

    /**
     * Any failure is swallowed; entries already put before the failure stay in the map.
     */
    public OrderedProperties loadQuietly(File alog) {
       try {
          this.loadUtf8(alog);
       }
       catch(Throwable ignore){ 
          
       }
       return this;
    }
    
    public OrderedProperties load(File apropsFile, String charSet) throws IOException {
    	return load(apropsFile, charSet, false);
    }
    
    /**
     * A null or missing file leaves the map unchanged and returns this without error, but the flag
     * is still set.
     */
    public OrderedProperties load(File apropsFile, String charSet, boolean preserveNulls) throws IOException {
       this.preserveNulls = preserveNulls;

       OrderedProperties ret = this;
       if( apropsFile != null && apropsFile.exists() ){
           FileInputStream fis = new FileInputStream(apropsFile); 
           try {
             ret = loadStream(fis, charSet);
           }
           finally {
              FileUtils.closeInput(fis);
           }
       }
       return ret;
    }
    
    public OrderedProperties loadStream(InputStream ainput, String charSet) throws IOException {
        // Charset.forName throws on an unknown name before anything is read; the reader goes to
        // FileUtils.closeReader whether loading succeeds or fails.
        InputStreamReader isr = new InputStreamReader(ainput, Charset.forName(charSet));
        try {
           return this.loadReader(isr);
        } finally {
           FileUtils.closeReader(isr);
        }
     }
     
    public OrderedProperties loadReader(Reader areader) throws IOException {
        // PropertyLineReader drops blank and comment lines and joins lines continued by a
        // backslash before loadLines splits them.
        loadLines(new PropertyLineReader(this, areader));
        return this;
    }

    public OrderedProperties loadString(String str) throws IOException {
       StringReader sreader = new StringReader(str);
       return loadReader(sreader);
    }

    public OrderedProperties loadBytes(byte[] inputBytes) throws IOException {
       ByteArrayInputStream bais = new ByteArrayInputStream(inputBytes);
       return loadStream(bais, "UTF-8");
    }

    public String dumpToString() throws IOException {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       this.store(baos);
       return baos.toString();
    }

    public void store(OutputStream aout) throws IOException {
        BufferedWriter abw = new BufferedWriter( new OutputStreamWriter(aout, "UTF-8") );
        writeEntries(abw, true);
    }  
    
    public void store(Writer awriter) throws IOException {
       // An existing BufferedWriter is used as it is, so it is not wrapped a second time.
       BufferedWriter abw = awriter instanceof BufferedWriter?
                              (BufferedWriter)awriter :
                              new BufferedWriter(awriter);
       writeEntries(abw, false);
   }
    
    public OrderedProperties loadUtf8(File apropsFile) throws IOException {
       return this.load(apropsFile, "UTF-8");
    }
    
    /**
     * Write errors are swallowed, so callers get no sign that the store failed.
     */
    public void storeQuietly(File apropsFile) {
       try {
          this.storeTo(apropsFile);
       }
       catch(Throwable ignore){ 
          
       }
    }
    
    public void storeTo(File apropsFile) throws IOException { 
       OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(apropsFile), "UTF-8");
       try { 
          store(osw);
          osw.flush(); // be safe
       }
       finally {
          FileUtils.closeWriter(osw);
       }
    }
}
