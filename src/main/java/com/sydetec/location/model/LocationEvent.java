/*
 * Mutable record of one located event: a Long date, latitude and longitude as Double values, type,
 * address and description strings, and a Boolean isItAlarm flag. Every field is boxed and starts
 * as null, so any getter can return null until its matching setter runs.
 */
package com.sydetec.location.model;

public class LocationEvent {
    private Long    date;
    private Double  latitude;
    private Double  longitude;
    private String  type;
    private String  address;
    private String  description;
    /**
     * Boxed Boolean, so getIsItAlarm can return null, and unboxing that null in a condition throws
     * NullPointerException.
     */
    private Boolean isItAlarm;

    public Long getDate() {
        return date;
    }
    public void setIsItAlarm(Boolean isItAlarm) {
        this.isItAlarm = isItAlarm;
    }
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    public void setDate(Long date) {
        this.date = date;
    }
    public void setType(String type) {
        this.type = type;
    }
    public Double getLatitude() {
        return latitude;
    }
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public Double getLongitude() {
        return longitude;
    }
    public void setDescription(String description) {
        this.description = description;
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
    public Boolean getIsItAlarm() {
        return isItAlarm;
    }
    @Override
    public String toString() {
        // Fields print in declaration order; for example, with only latitude 1.5 set, the output
        // starts " date:null, latitude:1.5," and ends " isItAlarm:null,".
        return new StringBuffer()
            .append(" date:"+getDate()+",")
            .append(" latitude:"+getLatitude()+",")
            .append(" longitude:"+getLongitude()+",")
            .append(" type:"+getType()+",")
            .append(" address:"+getAddress()+",")
            .append(" description:"+getDescription()+",")
            .append(" isItAlarm:"+getIsItAlarm()+",")
        .toString();
    }
}
