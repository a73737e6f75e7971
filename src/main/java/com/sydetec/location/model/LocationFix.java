/*
 * Mutable position sample holding a Long date, Double latitude and longitude, and an address
 * string, each null until its setter is called; toString prints the four in that order.
 */
package com.sydetec.location.model;

public class LocationFix {
    private Long    date;
    private Double  latitude;
    private Double  longitude;
    private String  address;

    public Long getDate() {
        return date;
    }
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    public void setDate(Long date) {
        this.date = date;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public Double getLatitude() {
        return latitude;
    }
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
    public Double getLongitude() {
        return longitude;
    }
    public String getAddress() {
        return address;
    }
    @Override
    public String toString() {
        // For example, date 1000, latitude 2.0, longitude 3.0 and no address give " date:1000,
        // latitude:2.0, longitude:3.0, address:null,".
        return new StringBuffer()
            .append(" date:"+getDate()+",")
            .append(" latitude:"+getLatitude()+",")
            .append(" longitude:"+getLongitude()+",")
            .append(" address:"+getAddress()+",")
        .toString();
    }
}
