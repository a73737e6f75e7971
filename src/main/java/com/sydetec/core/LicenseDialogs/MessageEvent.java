package com.sydetec.core.LicenseDialogs;

public class MessageEvent {
  public final int code;
  public final long timestamp;
  public final String message;

  /**
   * Here the timestamp precedes the message. The two-argument constructor stamps current millis
   * instead.
   */
  public MessageEvent(int eventId, long timestamp, String message) {
    this.code = eventId;
    this.timestamp = timestamp;
    this.message = message;
  }

  public MessageEvent(int eventId, String message) {
    this.code = eventId;
    this.timestamp = System.currentTimeMillis();
    this.message = message;
  }

  public void accept(EventVisitor visitor) {
    try {
      visitor.visit(this);
    }
    catch (Throwable t) {
      // eat it
    }
  }

  @Override
  public String toString() {
    // E.g. code 7009 with message "x" gives "id = 7009, time = <millis>, msg = x".
    return "id = " + code + ", time = " + timestamp + ", msg = " + message;
  }
}
