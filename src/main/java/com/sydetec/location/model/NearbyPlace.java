/*
 * Mutable description of a place near a position: date, latitude, longitude, name, Integer type,
 * address and a Double distance. toString prints all seven fields in declaration order and shows
 * null for any unset field.
 */
package com.sydetec.location.model;

public class NearbyPlace {
    private Long    date;
    private Double  latitude;
    private Double  longitude;
    private String  name;
    private Integer type;
    private String  address;
    /**
     * Defaults to 0.0 instead of null, so getDistance returns 0.0 for a place whose distance was
     * never set; setDistance(null) still makes it null.
     */
    private Double  distance = 0d;

    public Long getDate() {
        return date;
    }
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    public void setName(String name){
        this.name = name;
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
    public void setDistance(Double distance) {
        this.distance = distance;
    }
    public String getName() {
        return name;
    }
    public Integer getType() {
        return type;
    }
    public String getAddress() {
        return address;
    }
    public Double getDistance() {
        return distance;
    }
    @Override
    public String toString() {
        // For example, name Cafe with every other field unset prints " name:Cafe," among null
        // fields and ends with " distance:0.0,".
        return new StringBuffer()
            .append(" date:"+getDate()+",")
            .append(" latitude:"+getLatitude()+",")
            .append(" longitude:"+getLongitude()+",")
            .append(" name:"+getName()+",")
            .append(" type:"+getType()+",")
            .append(" address:"+getAddress()+",")
            .append(" distance:"+getDistance()+",")
        .toString();
    }
}
