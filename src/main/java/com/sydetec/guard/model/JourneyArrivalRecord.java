package com.sydetec.guard.model;

/**
 * End of a journey: when and where, whether the destination was reached, and the journey code.
 * LocationRecordAdapter writes it; the date must be set before writing.
 */
public class JourneyArrivalRecord {
    private Long date;
    private double latitude;
    private double longitude;
    private boolean reachedDestination;
    private String journeyCode;

    public Long getDate() {
        return date;
    }
    public void setDate(Long date) {
        this.date = date;
    }
    public double getLatitude() {
        return latitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public boolean getReachedDestination() {
        return reachedDestination;
    }
    public void setReachedDestination(boolean reachedDestination) {
        this.reachedDestination = reachedDestination;
    }
    public String getJourneyCode() {
        return journeyCode;
    }
    public void setJourneyCode(String journeyCode) {
        this.journeyCode = journeyCode;
    }
}
