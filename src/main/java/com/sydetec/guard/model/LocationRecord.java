/*
 * Audit record for a geographic position: latitude and longitude as Doubles, a type, an address, a
 * description and an alarm flag. Map conversion builds on AuditRecord, and in both directions the
 * flag uses the key "isItAlarm" rather than its field name.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class LocationRecord extends AuditRecord{
    private Double latitude;
    private Double longitude;
    private String type;
    private String address;
    private String description;
    private Boolean alarm;

    @Override
    public <T extends ModelVisitor>T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public Double getLatitude() {
        return latitude;
    }

    @Override
    public void fromMap(Map<String,String> data) {
        super.fromMap(data);
        String buf;
        buf = data.get("latitude");
        // Coordinates parse as Double, so "51.5" or "1e2" are accepted and a bad number throws
        // NumberFormatException. Absent coordinates keep their earlier values.
        if( buf != null ) latitude = new Double(buf);
        buf = data.get("longitude");
        if( buf != null ) longitude = new Double(buf);
        type = data.get("type");
        address = data.get("address");
        description = data.get("description");
        buf = data.get("isItAlarm");
        // "true" in any case yields true; any other text yields false.
        if( buf != null ) alarm = new Boolean(buf);
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public void toMap(Map<String,String> data) {
        super.toMap(data);
        // Coordinates are written whenever set, so 0.0 is stored as "0.0" rather than dropped.
        if( latitude != null ) data.put("latitude",latitude.toString());
        if( longitude != null ) data.put("longitude",longitude.toString());
        if( type != null && type.length() > 0 ) data.put("type",type);
        if( address != null && address.length() > 0 ) data.put("address",address);
        if( description != null && description.length() > 0 ) data.put("description",description);
        if( alarm != null ) data.put("isItAlarm",alarm.toString());
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getAlarm() {
        return alarm;
    }

    @Override
    public String toString() {
        // Labels the flag as isItAlarm to match the map key.
        return new StringBuffer()
                .append(super.toString()+", ")
                .append(" latitude:"+getLatitude()+",")
                .append(" longitude:"+getLongitude()+",")
                .append(" type:"+getType()+",")
                .append(" address:"+getAddress()+",")
                .append(" description:"+getDescription()+",")
                .append(" isItAlarm:"+getAlarm()+",")
                .toString();
    }
}
