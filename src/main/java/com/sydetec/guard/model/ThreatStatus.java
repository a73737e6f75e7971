/*
 * Adds malware and adware flags to AppRecord. It converts them to and from a string map and
 * dispatches to visitors as its own type.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class ThreatStatus extends AppRecord {
    private Boolean malware;
    private Boolean adware;

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    /**
     * Parent keys are read first, then each flag is parsed with new Boolean. Only true, in any
     * letter case, gives true, and any other text gives false. An absent key keeps the old value.
     */
    @Override
    public void fromMap(Map<String,String> map) {
        super.fromMap(map);
        String value = null;
        value = map.get("malware");
        if( value != null ) { this.malware = new Boolean(value); }
        value = map.get("adware");
        if( value != null ) { this.adware = new Boolean(value); }
    }

    @Override
    public void toMap(Map<String,String> map) {
        super.toMap(map);
        if( malware != null ) map.put( "malware", malware.toString());
        if( adware != null ) map.put( "adware", adware.toString());
    }

    public Boolean getMalware() { return malware; }

    public Boolean getAdware() { return adware; }

    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf.append(super.toString()+", ")
                .append(" malware:"+getMalware()+",")
                .append(" adware:"+getAdware()+",")
            .toString();
    }

}
