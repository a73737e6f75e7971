/*
 * Adds a place near a location to AuditRecord: coordinates, an integer type, a name, address text
 * and a distance. It moves these to and from a string map and dispatches to visitors as its own
 * type.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class NearbyPlace extends AuditRecord {
    private Double latitude;
    private Double longitude;
    private String name;
    private Integer type;
    private String address;
    /**
     * Starts at 0.0, and fromMap replaces it only when a value is present, so distance stays
     * non-null. As a result toMap always emits a distance key, and a fresh instance writes
     * distance=0.0.
     */
    private Double distance = 0.0;

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public Double getLatitude() { return latitude; }

    /**
     * Parent keys are read first. Name and address are overwritten with null when missing, whereas
     * coordinates, type and distance keep their earlier values. A type of 2.5 fails with
     * NumberFormatException.
     */
    @Override
    public void fromMap(Map<String,String> map) {
        super.fromMap(map);
        String value = null;
        value = map.get("latitude");
        if( value != null ) { this.latitude = new Double(value); }
        value = map.get("longitude");
        if( value != null ) { this.longitude = new Double(value); }
        this.name = map.get("name");
        value = map.get("type");
        if( value != null ) { this.type = new Integer(value); }
        this.address = map.get("address");
        value = map.get("distance");
        if( value != null ) { this.distance = new Double(value); }
    }

    public Double getLongitude() { return longitude; }

    @Override
    public void toMap(Map<String,String> map) {
        super.toMap(map);
        if( latitude != null ) map.put( "latitude", latitude.toString());
        if( longitude != null ) map.put( "longitude", longitude.toString());
        if( name != null && name.length() > 0 ) map.put("name", name);
        if( type != null ) map.put( "type", type.toString());
        if( address != null && address.length() > 0 ) map.put("address", address);
        if( distance != null ) map.put( "distance", distance.toString());
    }

    /**
     * Named getPlaceName rather than getName, and toString reads the name field through it.
     */
    public String getPlaceName() { return name; }

    public Integer getType() { return type; }

    public String getAddress() { return address; }

    public Double getDistance() { return distance; }

    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
                sbuf.append(super.toString()+", ")
                        .append(" latitude:"+getLatitude()+",")
                        .append(" longitude:"+getLongitude()+",")
                        .append(" name:"+getPlaceName()+",")
                        .append(" type:"+getType()+",")
                        .append(" address:"+getAddress()+",")
                        .append(" distance:"+getDistance()+",")
                        .toString();
    }

}
