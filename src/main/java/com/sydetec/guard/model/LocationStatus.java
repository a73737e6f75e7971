/*
 * Adds a coordinate pair and an on/off flag to AuditRecord. It converts them to and from a string
 * map and dispatches itself to a visitor as its own type.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class LocationStatus extends AuditRecord {
    private Double latitude;
    private Double longitude;
    private Boolean onOffFlag;

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public Double getLatitude() { return latitude; }

    /**
     * Parses the flag with new Boolean, which yields true only for the text true in any letter
     * case. Text such as "yes" or "1" becomes false instead of failing. Any absent key keeps that
     * field's current value.
     */
    @Override
    public void fromMap(Map<String,String> map) {
        super.fromMap(map);
        String value = null;
        value = map.get("latitude");
        if( value != null ) { this.latitude = new Double(value); }
        value = map.get("longitude");
        if( value != null ) { this.longitude = new Double(value); }
        value = map.get("onOffFlag");
        if( value != null ) { this.onOffFlag = new Boolean(value); }
    }

    public Double getLongitude() { return longitude; }

    /**
     * Only non-null fields become keys. The flag is written as the text true or false, so fromMap
     * reads it back unchanged.
     */
    @Override
    public void toMap(Map<String,String> map) {
        super.toMap(map);
        if( latitude != null ) map.put( "latitude", latitude.toString());
        if( longitude != null ) map.put( "longitude", longitude.toString());
        if( onOffFlag != null ) map.put( "onOffFlag", onOffFlag.toString());
    }

    public Boolean getOnOffFlag() { return onOffFlag; }

    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
                sbuf.append(super.toString()+", ")
                        .append(" latitude:"+getLatitude()+",")
                        .append(" longitude:"+getLongitude()+",")
                        .append(" onOffFlag:"+getOnOffFlag()+",")
                        .toString();
    }

}
