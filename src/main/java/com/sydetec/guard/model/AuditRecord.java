/*
 * Root of the audit record types: a date as a Long and an audit type string, with map conversion
 * and a visitor hook that subclasses extend.
 */
package com.sydetec.guard.model;

import java.util.Map;

public abstract class AuditRecord {
    private Long date;
    private String auditType;

    /**
     * Subclasses that support visitors override this; calling it on one that does not throws
     * RuntimeException.
     */
    public <T extends ModelVisitor>T accept(T visitor) {
        throw new RuntimeException("Visitor support not implemented in derived class "+getClass().getName());
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void fromMap(Map<String,String> data) {
        // A present date must be a decimal long, or NumberFormatException is thrown. A missing
        // date leaves the field unchanged, while auditType is always set from the map, possibly to
        // null.
        String buf = data.get("date");
        if( buf != null ) {
            date = new Long(buf);
        }
        auditType = data.get("auditType");
    }

    public void toMap(Map<String,String> data) {
        if( date != null ) data.put("date",date.toString());
        if( auditType != null && auditType.length() > 0 ) data.put("auditType",auditType);
    }

    public Long getDate() {
        return date;
    }

    public String getAuditType() {
        return auditType;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append(" date:" + getDate() + ",")
                .append(" auditType:"+getAuditType()+",")
                .toString();
    }
}
