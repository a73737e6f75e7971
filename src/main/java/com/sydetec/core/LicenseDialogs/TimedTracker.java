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
}
