/*
 * Holds one logged communication event between an owner number and a contact as mutable fields:
 * direction, roaming, call-or-not and blocked flags, plus a duration, a content text and a date.
 */
package com.sydetec.guard.model;

public class CallRecord {
    private String ownerNumber;
    private String contactName;
    private String contactNumber;
    /**
     * The flags are boxed Booleans, so each stays null until set. Callers that unbox one must
     * check for null first, or they get a NullPointerException.
     */
    private Boolean outgoing;
    private Boolean isItRoaming;
    private Boolean isItCall;
    private Boolean wasItBlocked;
    /**
     * The duration is stored as text rather than a number, and this class never parses it.
     */
    private String duration;
    private String content;
    private Long date;

    public String getOwnerNumber() { return ownerNumber; }

    public void setOutgoing(Boolean outgoing) { this.outgoing = outgoing; }

    public void setDate(Long date) { this.date = date; }

    public void setOwnerNumber(String ownerNumber) { this.ownerNumber = ownerNumber; }

    public String getContactName() { return contactName; }

    public void setIsItRoaming(Boolean isItRoaming) { this.isItRoaming = isItRoaming; }

    public void setContactName(String contactName) { this.contactName = contactName; }

    public String getContactNumber() { return contactNumber; }

    public void setIsItCall(Boolean isItCall) { this.isItCall = isItCall; }

    public void setContactNumber(String contactNumber) { this.contactNumber = contactNumber; }

    public Boolean getOutgoing() { return outgoing; }

    public void setWasItBlocked(Boolean wasItBlocked) { this.wasItBlocked = wasItBlocked; }

    public void setDuration(String duration) { this.duration = duration; }

    public Boolean getIsItRoaming() { return isItRoaming; }

    public void setContent(String content) { this.content = content; }

    public Boolean getIsItCall() { return isItCall; }

    public Boolean getWasItBlocked() { return wasItBlocked; }

    public String getDuration() { return duration; }

    public String getContent() { return content; }

    public Long getDate() { return date; }

    /**
     * Emits all ten fields as " name:value," pairs in declaration order, with null for anything
     * unset. Content is written as-is, so a value containing commas makes the output ambiguous to
     * split.
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
                .append(" ownerNumber:"+getOwnerNumber()+",")
                .append(" contactName:"+getContactName()+",")
                .append(" contactNumber:"+getContactNumber()+",")
                .append(" outgoing:"+getOutgoing()+",")
                .append(" isItRoaming:"+getIsItRoaming()+",")
                .append(" isItCall:"+getIsItCall()+",")
                .append(" wasItBlocked:"+getWasItBlocked()+",")
                .append(" duration:"+getDuration()+",")
                .append(" content:"+getContent()+",")
                .append(" date:"+getDate()+",")
            .toString();
    }

}
