/*
 * Mutable description of a shared location: when, where (latitude, longitude, address), who it is
 * from, a user message, an Integer type and a list of email ids. The scalar fields start as null,
 * while emailIds starts as an empty list, so getEmailIds returns null only after setEmailIds is
 * given null.
 */
package com.sydetec.location.model;

import java.util.ArrayList;

public class LocationShare {
    private Long    date;
    private Double  latitude;
    private Double  longitude;
    private String  from;
    private String  address;
    private String  userMsg;
    private Integer type;
    /**
     * The list is stored and returned by reference: setEmailIds keeps the caller's list and
     * getEmailIds exposes it, so changes made through either reference are seen by this object.
     */
    private ArrayList<String>  emailIds = new ArrayList<String>();

    public Long getDate() {
        return date;
    }
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    public void setDate(Long date) {
        this.date = date;
    }
    public void setFrom(String from) {
        this.from = from;
    }
    public void setEmailIds(ArrayList<String>  emailIds) {
        this.emailIds = emailIds;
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
    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }
    public String getFrom() {
        return from;
    }
    public String getAddress() {
        return address;
    }
    public String getUserMsg() {
        return userMsg;
    }
    public Integer getType() {
        return type;
    }
    public ArrayList<String> getEmailIds() {
        return emailIds;
    }
    @Override
    public String toString() {
        // emailIds adds brackets around ArrayList's own bracketed output, so ids a and b print as
        // " emailIds:[[a, b]],".
        return new StringBuffer()
            .append(" date:"+getDate()+",")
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
