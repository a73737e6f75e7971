package com.sydetec.core.LicenseDialogs;

import com.sydetec.util.Callback;
import com.sydetec.util.StatTimer;

/**
 * Times work between start and finish and reports failures. finishIfUsed skips timers that were
 * never used.
 */
public interface TimedTracker {
  public StatTimer start();

  public void finish(StatTimer timer);
  
  public void finishIfUsed(StatTimer timer);
  
  public <X> void run(Callback<X,Integer> callable, X v);

  public void run(Runnable runnable);
  
  public void setEnabled(boolean b);

  public void report(Throwable t);
  
  public void reportEmpty();

  /**
   * Callers name the same calls otherwise: record and stop finish a timer, track and submit run.
   */
  default void record(StatTimer timer) { finish(timer); }

  default void stop(StatTimer timer) { finish(timer); }

  default <X> void track(Callback<X,Integer> callable, X v) { run(callable, v); }

  default void submit(Runnable runnable) { run(runnable); }
}
