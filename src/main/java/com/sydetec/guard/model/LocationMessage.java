/*
 * Adds a shared location to AuditRecord: coordinates, sender, address text, a user message, an
 * integer type and a list of email ids. Within this class, the scalar fields are assigned only by
 * fromMap and written back by toMap. The email list takes part in neither conversion and is
 * reachable only through its getter.
 */
package com.sydetec.guard.model;

import java.util.ArrayList;
import java.util.Map;

public class LocationMessage extends AuditRecord {
    private Double latitude;
    private Double longitude;
    private String from;
    private String address;
    private String userMsg;
    private Integer type;
    private ArrayList<String> emailIds;

    /**
     * Starts the email list empty. The field is assigned nowhere else, so getEmailIds never
     * returns null.
     */
    public LocationMessage(){
        emailIds = new ArrayList<>();
    }

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public Double getLatitude() { return latitude; }

    /**
     * String fields are copied straight from the map, so a missing key sets them to null even if
     * they held a value. Numeric fields are parsed and stay untouched when their key is absent.
     */
    @Override
    public void fromMap(Map<String,String> map) {
        super.fromMap(map);
        String value = null;
        value = map.get("latitude");
        if( value != null ) { this.latitude = new Double(value); }
        value = map.get("longitude");
        if( value != null ) { this.longitude = new Double(value); }
        this.from = map.get("from");
        this.address = map.get("address");
        this.userMsg = map.get("userMsg");
        value = map.get("type");
        if( value != null ) { this.type = new Integer(value); }
    }

    public Double getLongitude() { return longitude; }

    /**
     * Empty strings are skipped like nulls. A userMsg of "" is therefore not written, and it reads
     * back as null after a fromMap round trip.
     */
    @Override
    public void toMap(Map<String,String> map) {
        super.toMap(map);
        if( latitude != null ) map.put( "latitude", latitude.toString());
        if( longitude != null ) map.put( "longitude", longitude.toString());
        if( from != null && from.length() > 0 ) map.put("from", from);
        if( address != null && address.length() > 0 ) map.put("address", address);
        if( userMsg != null && userMsg.length() > 0 ) map.put("userMsg", userMsg);
        if( type != null ) map.put("type", type.toString());
    }

    public String getFrom() { return from; }

    public String getAddress() { return address; }

    public String getUserMsg() { return userMsg; }

    public Integer getType() { return type; }

    /**
     * Returns the field itself rather than a copy, so changes made through it alter this record.
     */
    public ArrayList<String> getEmailIds() { return emailIds; }

    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
                sbuf.append(super.toString()+", ")
                        .append(" latitude:"+getLatitude()+",")
                        .append(" longitude:"+getLongitude()+",")
                        .append(" from:"+getFrom()+",")
                        .append(" address:"+getAddress()+",")
                        .append(" userMsg:"+getUserMsg()+",")
                        .append(" type:"+getType()+",")
                        .append(" emailIds:["+getEmailIds()+"],")
                        .toString();
    }

}
