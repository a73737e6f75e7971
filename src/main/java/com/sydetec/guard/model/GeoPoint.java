/*
 * Adds one latitude/longitude pair to AuditRecord. It converts the pair to and from a string map
 * and hands itself to a visitor as its own type.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class GeoPoint extends AuditRecord {
    private Double latitude;
    private Double longitude;

    /**
     * Calls the GeoPoint overload of visit and returns the same visitor, so the caller can read
     * results off it directly.
     */
    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public Double getLatitude() { return latitude; }

    /**
     * Lets the parent read its keys first, then parses each coordinate with Double. An absent key
     * leaves that field unchanged, while non-numeric text throws NumberFormatException.
     */
    @Override
    public void fromMap(Map<String,String> map) {
        super.fromMap(map);
        String value = null;
        value = map.get("latitude");
        if( value != null ) { this.latitude = new Double(value); }
        value = map.get("longitude");
        if( value != null ) { this.longitude = new Double(value); }
    }

    public Double getLongitude() { return longitude; }

    /**
     * Writes the parent's keys, then each coordinate only when it is set, so a null field produces
     * no key rather than the text null.
     */
    @Override
    public void toMap(Map<String,String> map) {
        super.toMap(map);
        if( latitude != null ) map.put( "latitude", latitude.toString());
        if( longitude != null ) map.put( "longitude", longitude.toString());
    }

    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
                sbuf.append(super.toString()+", ")
                        .append(" latitude:"+getLatitude()+",")
                        .append(" longitude:"+getLongitude()+",")
                        .toString();
    }

}
