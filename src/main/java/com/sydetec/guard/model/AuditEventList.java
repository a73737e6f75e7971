/*
 * Generic container that keeps an ordered LinkedList of AuditRecord subtypes, with visitor support
 * and a toString that prints the list.
 */
package com.sydetec.guard.model;

import java.util.LinkedList;
import java.util.Map;

public class AuditEventList<X extends AuditRecord> {
    private LinkedList<X> auditEvents = new LinkedList<X>();
    /**
     * Passes the list object itself to the visitor; nothing here visits the contained events one
     * by one.
     */
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public AuditEventList(){}
    public LinkedList<X> getAuditEvents() {
        return auditEvents;
    }
    public void fromMap(Map<String,String> map){
    }
    public void setAuditEvents(LinkedList<X> auditEvents) {
        this.auditEvents = auditEvents;
    }
    public void toMap(Map<String,String> map){
    }
    public String toString(){
        return new StringBuffer().append(" auditEvents:["+getAuditEvents()+"],").toString();
    }
}
