/*
 * Adds one user's profile text to AuditRecord and carries it through a string map, with visitor
 * dispatch by its own type.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class UserDetails extends AuditRecord {
    private String name;
    private String emailId;
    private String city;
    private String number;
    /**
     * The date of birth is plain text, and no format is parsed or checked here.
     */
    private String dob;

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    /**
     * Named getUserName rather than getName, and toString reads the name field through it.
     */
    public String getUserName() { return name; }

    /**
     * Reads the parent's keys first, then copies all five strings as-is, so any missing key resets
     * its field to null.
     */
    @Override
    public void fromMap(Map<String,String> map) {
        super.fromMap(map);
        this.name = map.get("name");
        this.emailId = map.get("emailId");
        this.city = map.get("city");
        this.number = map.get("number");
        this.dob = map.get("dob");
    }

    public String getEmailId() { return emailId; }

    /**
     * Empty strings are skipped, so after toMap then fromMap an empty city comes back as null.
     */
    @Override
    public void toMap(Map<String,String> map) {
        super.toMap(map);
        if( name != null && name.length() > 0 ) map.put("name", name);
        if( emailId != null && emailId.length() > 0 ) map.put("emailId", emailId);
        if( city != null && city.length() > 0 ) map.put("city", city);
        if( number != null && number.length() > 0 ) map.put("number", number);
        if( dob != null && dob.length() > 0 ) map.put("dob", dob);
    }

    public String getCity() { return city; }

    public String getNumber() { return number; }

    public String getDob() { return dob; }

    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
                sbuf.append(super.toString()+", ")
                    .append(" name:"+getUserName()+",")
                    .append(" emailId:"+getEmailId()+",")
                    .append(" city:"+getCity()+",")
                    .append(" number:"+getNumber()+",")
                    .append(" dob:"+getDob()+",")
                .toString();
    }

}
