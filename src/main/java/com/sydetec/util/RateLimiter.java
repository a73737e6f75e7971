package com.sydetec.util;

public class RateLimiter {
   private int count = 0;
   private long lastTime = 0;
   private final int limit;
   
   public RateLimiter(int rateLim){
      this.limit = rateLim;
   }

   // allows at most limit acquisitions for each newer time value
   public boolean tryAcquire(long atime){
      boolean ret = false;
      // A larger time starts a new window; equal or older times share the current count.
      if( atime > lastTime ){
         lastTime = atime;
         count = 0;
      }
      if( count < limit ){
         count++;
         ret = true;
      }
      return ret;
   }
}
