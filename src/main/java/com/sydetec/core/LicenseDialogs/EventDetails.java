package com.sydetec.core.LicenseDialogs;

public class EventDetails {
	 public final EventType type;
	 public final String  label;
	 
	 public EventDetails(EventType type, String label){
	   this.type = type; this.label = label;
	 }
	 /**
	  * Visitor failures are swallowed, so sending a payload never throws to the caller.
	  */
	 public void accept(EventVisitor visitor) {
	    try {
	      visitor.visit(this);
	    }
	    catch(Throwable t) {
	    	// eat it
	    }
	 }
}
