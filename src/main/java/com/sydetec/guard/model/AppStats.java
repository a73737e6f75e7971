/*
 * Audit record holding MAudit.Stat entries keyed by string in insertion order; fromMap and toMap
 * only delegate to AuditRecord, so the stats map does not pass through string maps.
 */
package com.sydetec.guard.model;

import com.sydetec.appdroid.sharedio.maudit.MAudit;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppStats extends AuditRecord{
    /**
     * LinkedHashMap keeps insertion order, and toString shows the entries in that order.
     */
    private LinkedHashMap<String,MAudit.Stat> stats = new LinkedHashMap<String,MAudit.Stat>();
    @Override
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public AppStats(){}
    public LinkedHashMap<String,MAudit.Stat> getStats(){ return stats;}
    @Override
    public void fromMap(Map<String,String> map){
      super.fromMap(map);
    }
    @Override
    public void toMap(Map<String,String> map){
        super.toMap(map);
    }
    public String toString(){
        return new StringBuffer().append(super.toString()+", ")
            .append(" stats:["+getStats()+"],").toString();
    }
}
