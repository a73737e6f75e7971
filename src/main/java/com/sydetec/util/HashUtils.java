/*
 * Computes SHA-256 digests of a file or a byte array as lowercase hex text. Both methods write the
 * data through a DigestOutputStream, which updates the digest as bytes pass, and then hex-encode
 * the result with StringUtils.toHex. If SHA-256 is unavailable, an event counter is incremented,
 * the error is logged and the empty string is returned.
 */
package com.sydetec.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.log4j.Logger;

import com.sydetec.eventcodes.EventCode;

public class HashUtils {
   
   public static String hashFile(File afile) throws IOException {
      String ret = "";
      try {
         MessageDigest adigest = MessageDigest.getInstance("SHA-256");
         DigestOutputStream aos = new DigestOutputStream(new NullOutputStream(), adigest);
         // The whole file must pass through before digest() is called, because digest() finishes
         // and resets the MessageDigest.
         FileUtils.copyStreamAndClose(new FileInputStream(afile), aos, true, true);
         ret = StringUtils.toHex(adigest.digest());
      } catch (NoSuchAlgorithmException e) {
         EventCode.ERROR_GETTING_HEX.counter.increment();
         logger().error(e);
      }
      return ret;
   }
   
   public static String hashBytes(byte[] abyte) throws IOException {
      String ret = "";
      try {
         MessageDigest adigest = MessageDigest.getInstance("SHA-256");
         DigestOutputStream aos = new DigestOutputStream(new NullOutputStream(), adigest);
         aos.write(abyte);
         ret = StringUtils.toHex(adigest.digest());
         aos.close();
      } catch (NoSuchAlgorithmException e) {
         EventCode.ERROR_GETTING_HEX.counter.increment();
         logger().error(e);
      }
      return ret;
   }

   /**
    * The logger is looked up by a fixed name on each call, not by this class.
    */
   private static Logger logger() { return Logger.getLogger("ContentUtils"); }
}
