package com.sydetec.core.LicenseDialogs;

import org.apache.log4j.Logger;

public interface ErrorHandler {
  /**
   * In ErrorReport, report() sends the code alone; the Throwable forms add class name and message.
   */
  public void report();

  public void report(Throwable t);
  
  public void report(Logger logger, Throwable t);
}
