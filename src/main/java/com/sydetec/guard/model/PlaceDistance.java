/*
 * Adds a named place with coordinates, address and distance to AuditRecord. Unlike NearbyPlace it
 * has no type field, but its map conversion follows the same rules.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class PlaceDistance extends AuditRecord {
    private Double latitude;
    private Double longitude;
    private String name;
    private String address;
    /**
     * Defaults to 0.0, and fromMap never sets it to null, so toMap always writes a distance key.
     */
    private Double distance = 0.0;

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public Double getLatitude() { return latitude; }

    /**
     * Reads the parent's keys first, then parses the coordinates and distance with Double,
     * skipping absent keys. Name and address are assigned directly and become null when missing. A
     * distance of "12km" throws NumberFormatException.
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
        this.address = map.get("address");
        value = map.get("distance");
        if( value != null ) { this.distance = new Double(value); }
    }

    public Double getLongitude() { return longitude; }

    /**
     * Writes name and address only when they are non-empty, so an empty name is dropped and reads
     * back as null later.
     */
    @Override
    public void toMap(Map<String,String> map) {
        super.toMap(map);
        if( latitude != null ) map.put( "latitude", latitude.toString());
        if( longitude != null ) map.put( "longitude", longitude.toString());
        if( name != null && name.length() > 0 ) map.put("name", name);
        if( address != null && address.length() > 0 ) map.put("address", address);
        if( distance != null ) map.put( "distance", distance.toString());
    }

    public String getPlaceName() { return name; }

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
                        .append(" address:"+getAddress()+",")
                        .append(" distance:"+getDistance()+",")
                        .toString();
    }

}
