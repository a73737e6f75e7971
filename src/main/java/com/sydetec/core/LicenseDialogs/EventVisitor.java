package com.sydetec.core.LicenseDialogs;

/**
 * currentTime() feeds the rate limiters and is called outside the events' catch blocks, so its
 * exceptions reach callers.
 */
public interface EventVisitor {
  public long currentTime();

  public void visit(EventDetails ed);
  
  public void visit(TimingEvent te);

  public void visit(CodeEvent ce);

  public void visit(MessageEvent me);

}
