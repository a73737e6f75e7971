package com.sydetec.core.LicenseDialogs;

import com.sydetec.util.RateLimiter;
import com.sydetec.util.StringUtils;

import org.apache.log4j.Logger;

/**
 * Sends the constant's plain code, then for screen codes a labelled EventDetails. Null handling
 * differs from EventTracker: a null throwable still sends the code alone.
 */
public class ErrorReport implements ErrorHandler {
  private final RateLimiter rateLimiter = new RateLimiter(25);

  private final String name;
  private final int code;
  private final EventDetails  payload;
  private final int  unsetIndex;

  public ErrorReport(String name,  int code) {
    this.name = name; this.code = code;  this.payload = null;  this.unsetIndex = -1;
  }

  public ErrorReport(String name, int code, EventType eventType, String label) {
    this.name = name;  this.code = code;
    this.payload = new EventDetails(eventType, label);
    this.unsetIndex = -1;
  }

  private void dispatch(String message) {
    EventVisitor visitor = EventHub.getVisitor();
    // One limiter grant covers both the code event and the payload, so they are sent or dropped
    // together.
    if(rateLimiter.tryAcquire(visitor.currentTime())) {
      if(StringUtils.isEmpty(message)) {
        new CodeEvent(code).accept(visitor);
      }
      else {
        new MessageEvent(code, message).accept(visitor);
      }
      if(payload!=null){
    	  payload.accept(visitor);
      }
    }
  }

  @Override
  public final void report() { dispatch((String)null); }

  @Override
  public final void report(Throwable t) {
    report(null, t);
  }
  
  @Override
  public final void report(Logger logger, Throwable t) {
    String message = null;
    // E.g. an IOException with message "x" gives "java.io.IOException; x". A null message still
    // yields non-empty text, so MessageEvent is used.
    if(t != null) { message = t.getClass().getName() + "; " + t.getMessage(); }
    if(logger!=null){ logger.error(t); }
    dispatch(message);
  }
  
}
