package com.sydetec.guard.model;

/**
 * Start of a journey: when, where to, the expected travel minutes and the journey code.
 * EventRecordAdapter writes it; the date must be set before writing.
 */
public class JourneyStartRecord {
    private Long date;
    private String destination;
    private int travelMins;
    private String journeyCode;

    public Long getDate() {
        return date;
    }
    public void setDate(Long date) {
        this.date = date;
    }
    public String getDestination() {
        return destination;
    }
    public void setDestination(String destination) {
        this.destination = destination;
    }
    public int getTravelMins() {
        return travelMins;
    }
    public void setTravelMins(int travelMins) {
        this.travelMins = travelMins;
    }
    public String getJourneyCode() {
        return journeyCode;
    }
    public void setJourneyCode(String journeyCode) {
        this.journeyCode = journeyCode;
    }
}
