package com.sydetec.guard.model;

/**
 * An app scan result. Only the date and audit type of AuditRecord travel with it; ModelVisitor dispatches it.
 */
public class AppScanRecord extends AuditRecord {

    @Override
    public <T extends ModelVisitor> T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }
}
