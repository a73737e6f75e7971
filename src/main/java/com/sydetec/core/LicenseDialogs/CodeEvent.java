package com.sydetec.core.LicenseDialogs;

/**
 * Bare numeric event, sent when a report has no message text.
 */
public class CodeEvent {
  public final int code;
  public final long timestamp;

  /**
   * Timestamp is wall-clock millis, independent of the visitor's clock.
   */
  public CodeEvent(int code) {
    this.code = code;
    this.timestamp = System.currentTimeMillis();
  }

  public CodeEvent(int code, long timestamp) {
    this.code = code;
    this.timestamp = timestamp;
  }

  public void accept(EventVisitor visitor) {
    try {
      visitor.visit(this);
    }
    catch (Throwable t) {
      // eat it
    }
  }
}
