package com.sydetec.core.LicenseDialogs;

/**
 * EventTracker fills count with the timer's hits and size with its total.
 */
public class TimingEvent {
  public final int code;
  public final long timestamp;
  public final int count;
  public final int size;

  /**
   * Stamps wall-clock millis, not the visitor's currentTime().
   */
  public TimingEvent(int code, int count, int size) {
    this.code = code;
    this.timestamp = System.currentTimeMillis();
    this.count = count;
    this.size = size;
  }

  public TimingEvent(int code, long timestamp, int count, int size) {
    this.code = code;
    this.timestamp = timestamp;
    this.count = count;
    this.size = size;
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
