package com.sydetec.core.LicenseDialogs;

/**
 * Default sink: drops every event and gives the rate limiters a time of -1.
 */
public class NoOpVisitor implements EventVisitor {

  @Override
  public long currentTime() {
    return -1L;
  }
  
  @Override
  public void visit(TimingEvent te) {
  }

  @Override
  public void visit(CodeEvent ce) {
  }
  
  @Override
  public void visit(MessageEvent me) {
  }

  @Override
  public void visit(EventDetails ed) {
  }

}
