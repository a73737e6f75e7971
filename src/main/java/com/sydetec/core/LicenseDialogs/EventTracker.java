package com.sydetec.core.LicenseDialogs;

import com.sydetec.util.Callback;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.RateLimiter;
import com.sydetec.util.StatTimer;
import com.sydetec.util.StringUtils;

import org.apache.log4j.Logger;

/**
 * Per-source codes are sourceId + 7000 for errors, + 8000 for start and + 9000 for timing, e.g.
 * source 9 uses 7009, 8009 and 9009. Ids must stay below 1000 to keep the ranges apart.
 */
public class EventTracker implements TimedTracker {
  /**
   * One limiter is shared by this source's error, start and timing events, so one kind can use up
   * grants for the others.
   */
  private final RateLimiter rateLimiter = new RateLimiter(50);

  private String name;
  private final int sourceId;
  public final ErrorHandler handler;
  private final int  unsetIndex;
  private boolean enabled;

  public EventTracker(String name, int sourceId, ErrorHandler handler, boolean enabled) {
    this.name = name; this.sourceId = sourceId;
    this.handler = handler;
    this.unsetIndex = -1;
    this.enabled = enabled;
  }

  // error events use codes offset by 7000
  private void dispatch(String message) {
    EventVisitor visitor = EventHub.getVisitor();
    if(rateLimiter.tryAcquire(visitor.currentTime())) {
      if(StringUtils.isEmpty(message)) {
        new CodeEvent(sourceId + 7000).accept(visitor);
      }
      else {
        new MessageEvent(sourceId + 7000, message).accept(visitor);
      }
    }
  }

  // start events go to the handler if any, else use codes offset by 8000
  private void reportMissingHandler() {
    EventVisitor visitor = EventHub.getVisitor();
    if(rateLimiter.tryAcquire(visitor.currentTime())) {
      if(handler != null) {
        handler.report();
      }
      else {
        new CodeEvent(sourceId + 8000).accept(visitor);
      }
    }
  }

  private Logger logger(){ return Logger.getLogger(getClass()); }
  
  @Override
  public final StatTimer start() {
    // An enabled tracker sends nothing at start. Only a disabled one emits a start event.
    if(!enabled) {
      reportMissingHandler();
    }
    return new StatTimer();
  }

  // timing events use codes offset by 9000; when enabled only totals of at least 100 are sent
  @Override
  public final void finish(StatTimer timer) {
    // This check runs before the limiter is asked, so dropped timings use no grant.
    if(enabled) {
      if(timer.getTotal() < 100) {
        return;
      }
    }
    EventVisitor visitor = EventHub.getVisitor();
    if(rateLimiter.tryAcquire(visitor.currentTime())) {
      new TimingEvent(sourceId + 9000, timer.getHits(), timer.getTotal()).accept(visitor);
    }
  }

  @Override
  public <X> void run(Callback<X,Integer> callable, X v) {
    StatTimer timer = new StatTimer();
    // The recorded size is the callable's result, or 1 if it returns null or throws.
    int size = 1;
    try {
      // The StatTimer returned by start() is discarded; only the local timer is finished.
      start();
      Integer r = callable.apply(v);
      if(r!=null){ size=r; }
    } 
    catch(Throwable t) {
      logger().error(t);
      ErrorLogger.printIfPresent(t);
      report(t);
    }
    finally {
      finish(timer.record(size));
    }
  }

  @Override
  public void run(Runnable runnable) {
    StatTimer timer = new StatTimer();
    try {
      start();
      runnable.run();
    } 
    catch(Throwable t) {
      logger().error(t);
      ErrorLogger.printIfPresent(t);
      report(t);
      // The finally block still records and finishes the timing after this return.
      return;
    }
    finally {
      finish(timer.record(1));
    }
  }

  @Override
  public void report(Throwable t) {
    // A null throwable sends nothing here.
    if(t != null) { dispatch(t.getClass().getName() + "; " + t.getMessage()); }
  }
  
  @Override
  public void setEnabled(boolean b) { enabled=b; }
  
  @Override
  public final void reportEmpty() { dispatch((String)null); }
  
  @Override
  public void finishIfUsed(StatTimer t){
    // A timer with no hits and zero total is not sent.
    if(t.getHits()>0 || t.getTotal()>0) {
      finish(t);
    }
  }
  

}
