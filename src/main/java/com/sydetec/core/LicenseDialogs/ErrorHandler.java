package com.sydetec.core.LicenseDialogs;

import org.apache.log4j.Logger;

public interface ErrorHandler {
  /**
   * In ErrorReport, report() sends the code alone; the Throwable forms add class name and message.
   */
  public void report();

  public void report(Throwable t);
  
  public void report(Logger logger, Throwable t);

  /**
   * Callers name the same reports otherwise: record, increment and track send the code, log sends
   * it with the Throwable.
   */
  default void record() { report(); }

  default void increment() { report(); }

  default void track() { report(); }

  default void record(Throwable t) { report(t); }

  default void track(Throwable t) { report(t); }

  default void track(Logger logger, Throwable t) { report(logger, t); }

  default void log(Logger logger, Throwable t) { report(logger, t); }
}
