/*
 * Measures the milliseconds since construction or restart and pairs them with a count. finish,
 * record, lap and tick overwrite hits and total, while add and merge add to them, so results from
 * several timers or laps can be summed. finish leaves startTime as it is, so repeated calls all
 * measure from the same start.
 */
package com.sydetec.util;

public class StatTimer {
   protected int hits;
   protected int total;
   private long startTime = System.currentTimeMillis(); 
   
   public StatTimer() { }

   public StatTimer restart(){
      startTime = System.currentTimeMillis();
      return this;
   }

   public StatTimer finish(int count){
      long currentTime = System.currentTimeMillis();
      // The millisecond difference is cast to int, so spans beyond Integer.MAX_VALUE ms wrap
      // around.
      this.total = (int)(currentTime-this.startTime);
      this.hits = count;
      return this;
   }
   
   /**
    * Same as finish: callers name it record or lap.
    */
   public StatTimer record(int count){ return finish(count); }

   public StatTimer lap(int count){ return finish(count); }

   public StatTimer add(int hits, int total){
      this.hits += hits;
      this.total += total;
      return this;
   }

   public StatTimer merge(StatTimer other){
      this.hits += other.hits;
      this.total += other.total;
      return this;
   }

   /**
    * Unlike restart, this also clears the accumulated hits and total.
    */
   public StatTimer reset() {
      this.hits = 0;
      this.total = 0;
      this.startTime = System.currentTimeMillis();
      return this;
   }

   /**
    * Records one hit with the time elapsed since the start.
    */
   public StatTimer tick() {
      return this.finish(1);
   }
   
   public int getHits(){ return this.hits; }
   public int getTotal(){ return this.total; }
}
