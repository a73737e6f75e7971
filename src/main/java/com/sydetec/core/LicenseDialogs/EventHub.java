package com.sydetec.core.LicenseDialogs;

public class EventHub {
  private static EventVisitor visitor = new NoOpVisitor();

  public static EventVisitor getVisitor() { return visitor; }

  /**
   * Pass a non-null visitor: every dispatch calls currentTime() on it before any catch.
   */
  public static void setVisitor(EventVisitor v) {
    EventHub.visitor = v;
  }
}
