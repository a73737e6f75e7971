/*
 * Adds an old and a new phone number and subscription id to AuditRecord. It converts them to and
 * from a string map and dispatches to visitors as its own type.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class SubscriptionChange extends AuditRecord {
    private String oldNumber;
    private String newNumber;
    private String oldSubsId;
    private String newSubsId;

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public String getOldNumber() { return oldNumber; }

    /**
     * Calls the parent first, then copies the four strings without parsing, so these assignments
     * cannot throw. Each missing key clears its field to null.
     */
    @Override
    public void fromMap(Map<String,String> map) {
        super.fromMap(map);
        this.oldNumber = map.get("oldNumber");
        this.newNumber = map.get("newNumber");
        this.oldSubsId = map.get("oldSubsId");
        this.newSubsId = map.get("newSubsId");
    }

    public String getNewNumber() { return newNumber; }

    /**
     * Writes a key only for a non-empty value, so an empty oldNumber is omitted and becomes null
     * after a round trip.
     */
    @Override
    public void toMap(Map<String,String> map) {
        super.toMap(map);
        if( oldNumber != null && oldNumber.length() > 0 ) map.put("oldNumber", oldNumber);
        if( newNumber != null && newNumber.length() > 0 ) map.put("newNumber", newNumber);
        if( oldSubsId != null && oldSubsId.length() > 0 ) map.put("oldSubsId", oldSubsId);
        if( newSubsId != null && newSubsId.length() > 0 ) map.put("newSubsId", newSubsId);
    }

    public String getOldSubsId() { return oldSubsId; }

    public String getNewSubsId() { return newSubsId; }

    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
                sbuf.append(super.toString()+", ")
                        .append(" oldNumber:"+getOldNumber()+",")
                        .append(" newNumber:"+getNewNumber()+",")
                        .append(" oldSubsId:"+getOldSubsId()+",")
                        .append(" newSubsId:"+getNewSubsId()+",")
                        .toString();
    }

}
